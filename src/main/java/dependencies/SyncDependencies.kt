package dependencies

import android.content.Context

/**
 * What the app-id lookup reads: the application context.
 */
class SyncDependencies(val context: Context)
