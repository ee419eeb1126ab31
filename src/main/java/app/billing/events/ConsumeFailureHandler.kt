/*
 * Picks one of two unrelated callbacks by kind and casts the untyped constructor arguments and the
 * invoke parameter to whatever that branch needs. Kind 0 runs an insert on a database passed in at
 * call time. Any other kind turns a Throwable into an ErrorEvent and pushes it onto the consumer's
 * event stream. Both branches return Unit.
 */
package app.billing.events

import androidx.sqlite.db.SupportSQLiteDatabase
import billing2.PurchaseConsumer
import billing3.BillingException
import billingevents.ErrorEvent
import com.android.billingclient.api.Purchase
import eventcounts.EventsCount

/**
 * Two callbacks sharing one class, chosen by [kind]: 0 inserts an [EventsCount] row,
 * any other value reports a failed purchase consumption.
 */
class ConsumeFailureHandler(
    val kind: Int,
    val owner: Any,
    val argument: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val connection = p1 as SupportSQLiteDatabase
                val eventsCount = argument as EventsCount
                // INSERT OR ABORT makes a duplicate or constraint-breaking row throw, rather than
                // being replaced or silently skipped.
                connection.execSQL("INSERT OR ABORT INTO events_count (name, event_count) VALUES (?, ?)", arrayOf(eventsCount.name, eventsCount.eventCount))
                Unit
            }
            else -> {
                val t = p1 as Throwable
                val events = (owner as PurchaseConsumer).events
                val purchase = argument as Purchase
                // Only the first product is reported, and a purchase with an empty products list
                // throws here before any event is emitted.
                val productId = purchase.products[0]
                val event = ErrorEvent("ESConsumeTransactionFailed", BillingException.fromThrowable(t))
                // The product id goes into the params map next to the wrapped exception, so
                // listeners can tell which purchase failed.
                event.params["productId"] = productId
                events.onNext(event)
                Unit
            }
        }
    }
}
