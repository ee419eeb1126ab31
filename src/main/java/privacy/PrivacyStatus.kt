/*
 * The consent manager and the tracking status provider are wrapped together. await reads the
 * consent state at the moment it is called, and hasKnownBinaryStatus becomes true once the
 * tracking flow holds a non-null value.
 */
package privacy

import app.consent.PrivacyConsentManager
import app.consent.PrivacyConsentState
import lat.TrackingStatusProvider

/** The privacy consent's answer, under the name the ads gate reads it by. */
typealias PrivacyStatus = PrivacyConsentState

/** The privacy consent's current answer, and whether the device's ad-tracking status (a yes or no) is known. */
class PrivacyState(private val consent: PrivacyConsentManager, private val tracking: TrackingStatusProvider) {
    fun await(): PrivacyStatus = consent.getState()

    val hasKnownBinaryStatus: Boolean get() = tracking.statusFlow().value != null
}
