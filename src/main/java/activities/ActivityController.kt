/*
 * Registers itself for the application's activity callbacks at construction and turns each
 * callback into a (code, activity) pair on a shared flow. It also keeps the resumed activity for
 * the ad code through a weak reference. Subscribers pick pairs by code with asFlow.
 */
package activities

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import java.lang.ref.WeakReference

/**
 * Publishes the app's activity lifecycle as (code, activity): 100 created, 101 started, 102 resumed,
 * 103 paused, 104 stopped, 105 destroyed; and keeps the resumed activity.
 */
class ActivityController(app: Application) : Application.ActivityLifecycleCallbacks, adcontrol.AdController.ActivityTracker {

    /**
     * The flow has no replay, so pairs sent while nobody collects are lost. The extra buffer of 64
     * lets tryEmit succeed while collectors lag; once the buffer is full, tryEmit drops the pair
     * instead of suspending.
     */
    private val flow = MutableSharedFlow<Pair<Int, Activity>>(extraBufferCapacity = 64)
    val events: SharedFlow<Pair<Int, Activity>> = flow.asSharedFlow()
    /**
     * Weak, so holding the resumed activity does not keep a finished one in memory.
     */
    private var current = WeakReference<Activity>(null)

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    fun currentActivity(): Activity? = current.get()

    override fun getResumedActivity(): Activity? = currentActivity()

    private fun post(code: Int, activity: Activity) {
        flow.tryEmit(code to activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = post(100, activity)
    override fun onActivityStarted(activity: Activity) = post(101, activity)
    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
        post(102, activity)
    }
    override fun onActivityPaused(activity: Activity) {
        // Cleared only if the paused activity is still the one held, so a pause that arrives after
        // another activity resumed leaves the newer one in place.
        if (current.get() === activity) current = WeakReference(null)
        post(103, activity)
    }
    override fun onActivityStopped(activity: Activity) = post(104, activity)
    override fun onActivityDestroyed(activity: Activity) = post(105, activity)
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    /** The activities as they reach the lifecycle [code]. */
    fun asFlow(code: Int): Flow<Activity> = events.filter { it.first == code }.map { it.second }
}
