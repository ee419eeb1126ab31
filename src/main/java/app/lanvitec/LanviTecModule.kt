/*
 * Holds this module's logger for the package's logging calls.
 */
package app.lanvitec

import app.log.BaseLogger

object LanviTecModule {
    val logger = BaseLogger("LanviTecModule", "com.lorrafen.lanvitec")
}
