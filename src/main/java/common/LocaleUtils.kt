package common

import android.content.Context

object LocaleUtils {
    /** The Accept-Language value for the app's current locale, e.g. "en-US". */
    fun acceptLanguage(context: Context): String = context.resources.configuration.locales[0].toLanguageTag()
}
