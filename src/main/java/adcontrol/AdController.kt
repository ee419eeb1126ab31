/*
 * Gives an ad format's close handling the ad currently shown and a tracker for the resumed
 * activity.
 */
package adcontrol

import android.app.Activity

/** A format's ad controller as its close callback reaches it (androidx.room.g kind 2): the interstitial's close button (ShowTracker). */
interface AdController {
    val activityTracker: ActivityTracker

    fun currentAd(): app.billing.events.Ad?

    interface ActivityTracker {
        fun getResumedActivity(): Activity?
    }
}
