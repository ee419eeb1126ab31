package com.lorrafen.ads

import android.app.Activity

/** Whether the activity's window is on screen. */
fun Activity.isVisible(): Boolean = !isFinishing && window?.decorView?.isShown == true

/** The current activity, else each one resumed from now on. */
fun activities.ActivityController.obtainActivity(): kotlinx.coroutines.flow.Flow<Activity> = kotlinx.coroutines.flow.flow {
    currentActivity()?.let { emit(it) }
    events.collect { (code, activity) -> if (code == 102) emit(activity) }
}
