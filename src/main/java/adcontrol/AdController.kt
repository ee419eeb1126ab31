package adcontrol

import android.app.Activity

/** A format's ad controller as its close callback reaches it (androidx.room.g kind 2); nothing in the first commit builds one. */
interface AdController {
    val activityTracker: ActivityTracker

    fun currentAd(): ShownAd?

    interface ShownAd {
        fun destroy()
    }

    interface ActivityTracker {
        fun getResumedActivity(): Activity?
    }
}
