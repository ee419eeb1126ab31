package ratelog

import app.log.BaseLogger

/** The rate dialog's logger. */
object RateLog : BaseLogger("RateLog", "com.lorrafen.rate")
