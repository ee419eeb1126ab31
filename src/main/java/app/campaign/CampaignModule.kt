/*
 * Holds the campaign module's logger, named after that module and its package.
 */
package app.campaign

import app.log.BaseLogger

object CampaignModule {
    val logger = BaseLogger("CampaignModule", "com.lorrafen.campaign")
}
