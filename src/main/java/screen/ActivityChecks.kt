package screen

import android.app.Activity
import com.smaato.sdk.core.util.fi.Function

/** Checks on an activity that stand for the activity behind it. */
object ActivityChecks {
    /** Runs [check] on the activity that [activity] sits in (its orientation is "behind"); false when there is none. */
    @JvmStatic
    fun check(activity: Activity, check: Function<Any, Any>): Boolean =
        activity.parent?.let { check.apply(it) as Boolean } ?: false
}
