package errors

import app.log.BaseLogger

/** The logger of errors that reach the app's error handler. */
object ErrorLog : BaseLogger("ErrorModule", "com.lorrafen.errors")
