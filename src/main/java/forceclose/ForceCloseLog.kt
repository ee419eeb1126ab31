/*
 * Reads the ads module's logger and its switch afresh on every access.
 */
package forceclose

import app.ads.AdsModule

/**
 * The ads module's logger, as the interstitial force-close code reads it.
 */
object ForceCloseLog {
    val logger get() = AdsModule.logger.logger
    val isEnabled get() = AdsModule.logger.isEnabled
}
