/*
 * Declares an interstitial ad that can be shown in an activity for a placement, released, and
 * asked whether it is showing.
 */
package app.interstitial

import app.billing.events.Ad
import android.app.Activity

interface InterstitialAdapter : Ad {
    fun show(activity: Activity, placement: String): Boolean
    fun release()
    fun isShowing(): Boolean
}
