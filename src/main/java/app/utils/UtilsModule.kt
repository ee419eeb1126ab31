/*
 * Holds the utilities module's logger for that package's logging calls.
 */
package app.utils

import app.log.BaseLogger

object UtilsModule {
    val logger = BaseLogger("UtilsModule", "com.lorrafen.utils")
}
