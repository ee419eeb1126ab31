/*
 * Context helpers: the package name as the app id, and the debuggable flag.
 */
package app.utils

import android.content.Context
import android.content.pm.ApplicationInfo

/** The app's id on the servers: its package name. */
fun Context.getAppId(): String = packageName

fun Context.isDebug(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
