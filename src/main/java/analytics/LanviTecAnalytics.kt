/*
 * Writes each cross-promo event as one INFO line of name, type and campaign id, and only when that
 * logger is enabled.
 */
package analytics

import app.lanvitec.LanviTecModule
import java.util.logging.Level

/**
 * Records the cross-promo's events (shown, closed, reward) in the LanviTec log.
 */
class LanviTecAnalytics {
    fun event(name: String, campaignId: String, type: String) {
        val log = LanviTecModule.logger
        if (log.isEnabled) log.logger.log(Level.INFO, "[LanviTec] $name $type $campaignId")
    }
}
