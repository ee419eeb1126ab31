package utils

import android.content.Context

/** The app's private preferences file [name]. */
fun sharedPreferences(context: Context, name: String) = PreferenceHelper.getPreferences(context, name)
