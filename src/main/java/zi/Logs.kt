/*
 * Exposes the LanviTec module's logger, read once when Logs is first used.
 */
package zi

import app.lanvitec.LanviTecModule

/**
 * The LanviTec module's logger, as the LanviTec screen reads it.
 */
object Logs {
    val log = LanviTecModule.logger
}
