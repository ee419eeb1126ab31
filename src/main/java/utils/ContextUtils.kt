/*
 * Reads the version name from the package manager's info about this app's own package.
 */
package utils

import android.content.Context

object ContextUtils {
    /** The installed app's version name, "" when it has none. */
    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
