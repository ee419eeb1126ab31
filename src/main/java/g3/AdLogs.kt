/*
 * Gives the consent adapters the ads module's logger under one name.
 */
package g3

import app.ads.AdsModule

/**
 * The ads module's logger, as the network consent adapters read it.
 */
object AdLogs {
    val logger = AdsModule.logger
}
