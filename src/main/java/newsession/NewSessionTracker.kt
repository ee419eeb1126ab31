package newsession

import android.content.Context
import session.SessionTracker

/**
 * The sessions counted apart from SessionTracker's ("session_ns" of a config request).
 */
class NewSessionTracker(context: Context) : SessionTracker(context, "com.lorrafen.sessions.NS")
