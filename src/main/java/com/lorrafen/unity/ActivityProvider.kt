/*
 * Keeps a weak reference to the activity that is currently resumed. getActivity() therefore gives
 * null once that activity pauses or is garbage-collected, and only the resume and pause callbacks
 * change anything.
 */
package com.lorrafen.unity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Tracks the resumed activity; registered on the application at start.
 */
object ActivityProvider : Application.ActivityLifecycleCallbacks {

    private var resumed = WeakReference<Activity>(null)

    @JvmStatic
    fun getActivity(): Activity? = resumed.get()

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Cleared only when the pausing activity is the one held, so a late pause of an older
        // activity leaves a newly resumed one in place.
        if (resumed.get() === activity) resumed = WeakReference(null)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
