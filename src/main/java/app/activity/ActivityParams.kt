/*
 * Adds the app state and the current activity's class name to a report event. activityParams reads
 * the activity once, when it is created, and passes null when none is available.
 */
package app.activity

import com.lorrafen.analytics.event.Event
import com.lorrafen.unity.ActivityProvider

/** The app's state (101 active, 104 in the background) and the resumed activity, for a report. */
class ActivityParams(private val appState: Int, private val activity: String?) {
    fun appendActivityParams(event: Event.Builder) {
        event.putInt(appState, "app_state")
        event.putString(activity, "activity")
    }
}

fun activityParams(appState: Int) = ActivityParams(appState, ActivityProvider.getActivity()?.javaClass?.name)
