package billing2

import com.android.billingclient.api.BillingClient as BillingConnection

class ForwardingFunction(private val receiver: TextRequestTask) : (BillingConnection) -> Any? {
    override fun invoke(p1: BillingConnection): Any? {
        val task: TextRequestTask = receiver
        // Passes the billing connection to the task's request and returns its result.
        return task.bind(p1)
    }
}
