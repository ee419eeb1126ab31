/*
 * Activity helpers: a visibility check and a flow of activities.
 */
package com.lorrafen.ads

import android.app.Activity
import kotlinx.coroutines.flow.onSubscription

/** Whether the activity's window is on screen. */
fun Activity.isVisible(): Boolean = !isFinishing && window?.decorView?.isShown == true

/**
 * The current activity, else each one resumed from now on. The current one is read once the lifecycle
 * events are heard, so a resume between the two is not lost.
 */
fun activities.ActivityController.obtainActivity(): kotlinx.coroutines.flow.Flow<Activity> = kotlinx.coroutines.flow.flow {
    // Injects the current activity as a 102 pair so the filter treats it like any 102 event; the
    // flow never completes on its own.
    events.onSubscription { currentActivity()?.let { emit(102 to it) } }
        .collect { (code, activity) -> if (code == 102) emit(activity) }
}
