/*
 * Reports whether the app runs as a debug build, using the context check.
 */
package env

import android.content.Context
import app.utils.isDebug

/** What kind of build the app runs as. */
object BuildChecks {
    fun isDebugBuild(context: Context) = context.isDebug()
}
