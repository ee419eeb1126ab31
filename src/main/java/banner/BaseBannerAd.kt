/*
 * Holds a banner's state number and changes it only when the banner rules accept the change;
 * destroying the banner is a change to state 3.
 */
package banner

import bannerlogic.BannerLogic
import impression.ImpressionData

/**
 * A banner's state (0 loaded, 1 shown, 2 clicked, 3 destroyed), changed as its rules allow.
 */
abstract class BaseBannerAd(val impressionData: ImpressionData, private val bannerLogic: BannerLogic) : BannerAd {
    var state = 0
        private set

    fun changeState(newState: Int): Boolean {
        if (!bannerLogic.onStateChange(state, newState)) return false
        state = newState
        return true
    }

    override fun destroy() {
        changeState(3)
    }
}
