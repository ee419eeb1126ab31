package appinfo

import android.content.Context

/** The app's own info, for the interstitial rules and session stats. */
class AppInfoProvider(context: Context)
