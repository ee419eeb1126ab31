package utils

import android.app.Activity

/** True while the activity is finishing or gone. */
fun isActivityClosing(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
