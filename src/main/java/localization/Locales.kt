package localization

import android.content.Context

/** The user's locales as language tags, most preferred first, e.g. "en-US,fr-FR". */
fun getLocalesString(context: Context): String =
    context.resources.configuration.locales.toLanguageTags()
