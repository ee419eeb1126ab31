/*
 * Declares an ad session's analytics providers and two RxJava event streams, one for the session
 * and one for its post-bids.
 */
package tracking

import com.lorrafen.analytics.event.Event
import io.reactivex.Observable
import providers.AnalyticsProvider

/** An ad session's events and its post-bids' events, with the analytics providers that take them. */
interface SessionTracker {
    val providers: List<AnalyticsProvider>
    val events: Observable<Event>
    val dalvaVelEvents: Observable<Event>
}
