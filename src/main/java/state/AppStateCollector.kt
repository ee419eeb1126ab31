/*
 * Keeps the latest application state and the resumed activity's name in one collector. Two suspend
 * actions fill it as their flows emit, and code on other threads reads it.
 */
package state

import android.app.Activity
import kotlinx.coroutines.flow.Flow

/** The app's state as the ads analytics params read it: the application's state and the resumed activity. */
class AppStateCollector {
    /**
     * Volatile, so readers on other threads see the newest value; it stays 0 until the first state
     * arrives.
     */
    @Volatile
    var applicationState = 0

    @Volatile
    var activityName: String? = null
}

/** The application's states (101 foreground, 100 background). */
class ApplicationStateFlow(source: Flow<Int>) : Flow<Int> by source

/** The activities as they resume. */
class ActivityStateFlow(source: Flow<Activity>) : Flow<Activity> by source

/** Keeps each application state in the collector. */
class ApplicationStateAction(private val collector: AppStateCollector, continuation: Any?) : suspend (Int) -> Unit {
    override suspend fun invoke(state: Int) {
        collector.applicationState = state
    }
}

/** Keeps the name of each resumed activity in the collector. */
class ActivityStateAction(private val collector: AppStateCollector, continuation: Any?) : suspend (Activity) -> Unit {
    override suspend fun invoke(activity: Activity) {
        // Stores the simple class name, for example "MainActivity"; until the first resume the
        // name stays null.
        collector.activityName = activity.javaClass.simpleName
    }
}
