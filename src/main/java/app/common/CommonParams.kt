/*
 * Adds the package name, the installed versionName and the default locale's language tag, such as
 * "en-US", to a report. The version is read from the package manager on every call.
 */
package app.common

import android.content.Context
import com.lorrafen.analytics.event.Event
import java.util.Locale

/** The params every report carries about the app: its id, version and locale. */
class CommonParams(private val context: Context) {
    fun appendCommonParams(event: Event.Builder) {
        event.putString(context.packageName, "app_id")
        event.putString(context.packageManager.getPackageInfo(context.packageName, 0).versionName, "app_version")
        event.putString(Locale.getDefault().toLanguageTag(), "locale")
    }
}
