/*
 * Holds this module's logger for the package's logging calls.
 */
package app.dca

import app.log.BaseLogger

object DcaModule {
    val logger = BaseLogger("DcaModule", "com.lorrafen.dca")
}
