package screen

import android.content.Context

/** The screen's info for the ads analytics. */
class ScreenInfo(context: Context)
