package system

import android.content.Context

/** The app's info for the ads analytics. */
class ApplicationInfoProvider(context: Context)

/** The connection's info for the ads analytics. */
class ConnectivityInfoProvider(context: Context)
