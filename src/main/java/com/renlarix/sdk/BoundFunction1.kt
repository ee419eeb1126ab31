/*
 * Dispatches a one-argument call on an integer kind fixed at construction. Each branch casts the
 * stored target and the argument to the types it needs, so a mismatch fails with
 * ClassCastException only when the call is made.
 */
package com.renlarix.sdk

import com.lorrafen.analytics.event.Event as AnalyticsEvent
import com.renlarix.sdk.exception.BaseError
import com.ogury.ad.OguryBidTokenListener
import com.ogury.ad.OguryBidTokenProvider
import consent.ConsentProvider as ConsentModule
import providers.AnalyticsProvider
import settings.AppSettings

// One function object bound to a target; kind selects the behaviour.
class BoundFunction1(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> AdController.f(target as AdController, p1 as BaseError)
            1 -> {
                // Kind 1 only checks that the argument is an Int, then resets the counter to zero
                // whatever the value.
                p1 as Int
                (target as AppSettings).counter = 0
                Unit
            }
            2 -> OguryBidTokenProvider.a(target as OguryBidTokenListener, p1 as String)
            3 -> (target as AnalyticsProvider).handleEvent(p1 as AnalyticsEvent)
            else -> {
                // Every kind outside 0 to 3 accepts only Unit and returns the changes value of the
                // consent state.
                p1 as Unit
                (target as ConsentModule).core.state.changes
            }
        }
    }
}
