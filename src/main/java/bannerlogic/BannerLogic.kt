/*
 * Applies a banner's state-change rules and reports each accepted change to the registration
 * before the caller stores the new state.
 */
package bannerlogic

import bannerdi.BannerProviders
import banner.BannerRegistration
import dalvavel.DalvaVelBannerParams
import impression.ImpressionData

/**
 * A banner's rules: nothing changes once it is destroyed (3); each change is reported to the registration.
 */
class BannerLogic(
    val data: ImpressionData,
    val registration: BannerRegistration,
    val isDalvaVel: Boolean,
    val params: DalvaVelBannerParams,
    val providers: BannerProviders
) {
    fun onStateChange(current: Int, next: Int): Boolean {
        // Once a banner is destroyed, every further change is refused and nothing is reported.
        if (current == 3) return false
        registration.onState(data, next)
        return true
    }
}
