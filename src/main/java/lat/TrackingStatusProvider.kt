/*
 * Turns the limit-ad-tracking state flow into a StateFlow of TrackingStatus.
 */
package lat

import coroutine.AppScopes
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The ad-tracking status: allowed unless the user limits ad tracking. */
data class TrackingStatus(val isAllowed: Boolean)

/** The ad-tracking status from the limit-ad-tracking state; null until it has been fetched. */
class TrackingStatusProvider(private val lat: LatStateSource) {
    /**
     * Built on first use. SharingStarted.Eagerly starts collecting in AppScopes.scope at once and
     * keeps the latest value, starting from null. An enabled limit gives isAllowed false, and the
     * initial placeholder state gives null.
     */
    private val status by lazy {
        lat.state.map { if (it.isInitialValue) null else TrackingStatus(!it.isEnable) }
            .stateIn(AppScopes.scope, SharingStarted.Eagerly, null)
    }

    fun statusFlow(): StateFlow<TrackingStatus?> = status
}
