/*
 * Gives the adapters' loader the ads module's logger under one name.
 */
package f5

import app.ads.AdsModule

/**
 * The ads module's logger, as the consent adapters' loader reads it.
 */
object LoggerHolder {
    val log = AdsModule.logger
}
