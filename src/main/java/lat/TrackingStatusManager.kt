/*
 * Exposes changes in tracking status as an RxJava Observable stream.
 */
package lat

import io.reactivex.Observable

/** The device's ad-tracking status, as its changes. */
interface TrackingStatusManager {
    val changes: Observable<*>
}
