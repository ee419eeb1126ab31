/*
 * Gives the cross-promo module's logger switch and Java logger, both read on each access from
 * LanviTecModule.logger.
 */
package log

import app.lanvitec.LanviTecModule
import java.util.logging.Logger

/**
 * The cross-promo (LanviTec) module's logger, as its web requests read it.
 */
object CrossPromoLog {
    val isEnabled: Boolean get() = LanviTecModule.logger.isEnabled
    val logger: Logger get() = LanviTecModule.logger.logger
}
