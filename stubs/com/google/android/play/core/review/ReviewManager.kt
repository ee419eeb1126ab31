// Stand-in for Play's in-app review (ReviewManagerFactory, ReviewManager, ReviewInfo): no store here; each launch is counted.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task

class ReviewInfo

class ReviewManager {
    fun requestReviewFlow(): Task<ReviewInfo> = Task(ReviewInfo())

    /**
     * Ignores both arguments and shows nothing; Play may show its review card.
     */
    fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void?> {
        launches++
        return Task(null)
    }

    companion object {
        /** How many review flows were launched. */
        @JvmStatic
        var launches = 0
    }
}

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context) = ReviewManager()
}
