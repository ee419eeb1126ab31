/*
 * openRateDialog starts RateActivity from the current activity, and requestReview runs Play's
 * review request and then calls onDone.
 */
package rate

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.review.ReviewManagerFactory
import com.lorrafen.rate.ui.RateActivity
import com.lorrafen.unity.ActivityProvider
import com.lorrafen.unity.RateUsHelper

/** Opens the rate dialog and Play's in-app review. */
class RateNavigator {

    fun openRateDialog(): Boolean {
        // Without a current activity, nothing is started and false is returned.
        val activity = ActivityProvider.getActivity() ?: return false
        activity.startActivity(Intent(activity, RateActivity::class.java))
        return true
    }

    /** Asks Play for the review flow on [activity]; [onDone] runs when it ends, launched or not. */
    fun requestReview(activity: Activity, onDone: () -> Unit) {
        val manager = ReviewManagerFactory.create(activity)
        // A null task from RateUsHelper means there is no flow to wait for, so onDone runs at
        // once; otherwise it runs when that task completes.
        manager.requestReviewFlow().addOnCompleteListener { request ->
            RateUsHelper.onReviewFlowRequested(manager, activity, request)?.addOnCompleteListener { onDone() } ?: onDone()
        }
    }
}
