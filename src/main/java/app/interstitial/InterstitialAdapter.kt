package app.interstitial

import app.billing.events.Ad as BaseAd
import android.app.Activity

/**
 * Contract for an interstitial shown for a named placement.
 */
interface InterstitialAdapter : BaseAd {
    fun show(activity: Activity, placement: String): Boolean
    fun release()
    fun isShowing(): Boolean
}
