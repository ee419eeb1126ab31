/*
 * Keeps one process-wide SessionTracker that counts started activities and publishes the session
 * state in a StateFlow.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop

/**
 * The app's session: 101 while an activity is started, 100 once the last one stops.
 */
class AppLifecycle private constructor() {

    val sessionTracker = SessionTracker()

    class SessionTracker : Application.ActivityLifecycleCallbacks, ApplicationTracker {

        // Starts at 100. A StateFlow does not emit a value equal to its current one.
        val state = MutableStateFlow(100)
        private var started = 0

        /** The states; with replay the current one first. */
        override fun asFlow(replay: Boolean): Flow<Int> = if (replay) state else state.drop(1)

        // With two activities, the first start moves the count from 0 to 1 and sets 101, and the
        // second only counts; the state goes back to 100 only after both have stopped.
        override fun onActivityStarted(activity: Activity) {
            if (started++ == 0) state.value = 101
        }

        override fun onActivityStopped(activity: Activity) {
            if (--started == 0) state.value = 100
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        private val instance = AppLifecycle()

        @JvmStatic
        fun getInstance() = instance
    }
}
