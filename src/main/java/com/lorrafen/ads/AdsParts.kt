/*
 * Small ads types: the controller kinds, a state predicate and a session observer.
 */
package com.lorrafen.ads

import activities.ActivityController
import session.SessionTracker

/** The ad controllers the ads module hands to the controller-info proxies. */
enum class AdControllerType { BANNER, INTERSTITIAL, REWARDED, PROMO_MAIN }

/** Kind 0: an interstitial state is "shown" (2). */
class EventMapper(private val kind: Int) : (Any?) -> Any? {
    /**
     * Returns true only for state 2; any other value, null included, gives false.
     */
    override fun invoke(state: Any?): Any? = state == 2
}

/** Watches the activities within the sessions for the ads. */
class SessionActivityObserver(activityTracker: ActivityController, sessionTracker: SessionTracker)
