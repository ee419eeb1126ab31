/*
 * Adapts a ConsumeTask to a BillingClient function by returning receiver.bind(client) for each
 * call.
 */
package billing2

import com.android.billingclient.api.BillingClient

class ForwardingFunction(private val receiver: ConsumeTask) : (BillingClient) -> Any? {
    override fun invoke(client: BillingClient): Any? {
        return receiver.bind(client)
    }
}
