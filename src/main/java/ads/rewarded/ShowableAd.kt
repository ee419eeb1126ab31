/*
 * Extends Ad with a showing check and an activity-based show call per placement.
 */
package ads.rewarded

import app.billing.events.Ad
import android.app.Activity

internal interface ShowableAd : Ad {

    fun isShowing(): Boolean

    fun showAd(activity: Activity, placement: String): Boolean
}
