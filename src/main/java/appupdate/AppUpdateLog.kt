package appupdate

import app.log.BaseLogger

/** The app-update module's logger. */
object AppUpdateLog : BaseLogger("AppUpdate", "com.lorrafen.appupdate")
