package app.interstitial

import adbase.BaseAd
import android.app.Activity

/**
 * Contract for an interstitial shown for a named placement.
 */
interface InterstitialAdapter : BaseAd {
    fun show(activity: Activity, placement: String): Boolean
    fun release()
    fun isShowing(): Boolean
}
