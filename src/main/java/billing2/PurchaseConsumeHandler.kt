/*
 * Handles a consume response by logging the purchase at FINE and publishing a finished event on
 * the consumer's event stream, and the event goes out for every response code.
 */
package billing2

import billinglog.BillingLog
import com.android.billingclient.api.Purchase
import events.ESConsumeTransactionFinished
import java.util.logging.Level

class PurchaseConsumeHandler(
    private val consumer: PurchaseConsumer,
    private val purchase: Purchase
) : Function1<Int, Unit> {

    override fun invoke(responseCode: Int) {
        val log = BillingLog.log
        val level = Level.FINE
        if (log.isEnabled) {
            log.logger.log(level, "Consumed $purchase")
        }
        consumer.events.onNext(ESConsumeTransactionFinished("ESConsumeTransactionFinished", purchase))
    }

}
