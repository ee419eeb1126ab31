/*
 * Runs one of three callbacks chosen by kind. It casts target, argument and the call's parameter
 * to the types that branch expects, so a mismatched pairing fails with ClassCastException. Kind 0
 * publishes a billing failure event, kind 1 returns the result of a static call, and every other
 * kind sends an analytics event.
 */
package billing2

import analyticsadapter.AnalyticsAdapter
import analyticsdispatch.AnalyticsDispatcher
import android.content.Context
import android.os.Bundle
import com.lorrafen.analytics.event.EventBuilder
import com.ogury.ad.internal.z7_2
import events.BillingEvent
import events.CustomEvent

/**
 * Any kind other than 0 or 1 reaches the analytics branch.
 */
class CallbackAction(
    private val kind: Int,
    val target: Any,
    val argument: Any
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Reports a failed consumption of the product whose id is the argument.
            0 -> {
                val events = (target as PurchaseConsumer).events
                val productId = argument as String
                val event: BillingEvent = CustomEvent("ESConsumeTransactionFailed", 5)
                event.params.put("productId", productId)
                events.onNext(event)
                return Unit
            }

            1 -> return com.ogury.ad.common.a_2.a(
                target as com.ogury.ad.common.a_2,
                argument as Context,
                p1 as z7_2
            )

            // Adds the extra parameters registered for the adapter's service, then sends the event.
            else -> {
                val builder = p1 as EventBuilder
                val adapter = argument as AnalyticsAdapter
                val service = adapter.service
                // Without a registered bundle, the event is sent with its data unchanged.
                val bundle =
                    (target as AnalyticsDispatcher).serviceParams[service] as Bundle?
                if (bundle != null) {
                    builder.event.data.putAll(bundle)
                }
                adapter.send(builder)
                return Unit
            }
        }
    }
}
