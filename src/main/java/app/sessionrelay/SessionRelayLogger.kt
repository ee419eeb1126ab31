package app.sessionrelay

import app.log.BaseLogger

/** The session relay's logger. */
open class SessionRelayLogger : BaseLogger("SessionRelay", "com.lorrafen.sessionrelay")
