package com.lorrafen.unity

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/** Play's in-app review for the rate dialog. */
object RateUsHelper {

    /** Once Play answered the review-flow request [task], launches the review on [activity]; null when the request failed. */
    @JvmStatic
    fun onReviewFlowRequested(manager: ReviewManager, activity: Activity, task: Task<*>): Task<Void?>? =
        if (task.isSuccessful) manager.launchReviewFlow(activity, task.result as ReviewInfo) else null
}
