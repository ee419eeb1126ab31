/*
 * The logging switch is read again on each access, but the logger itself is fetched once.
 */
package amazon.log

import app.ads.AdsModule

/**
 * The ads module's logger, as the Amazon code reads it.
 */
object LoggerHolder {
    val enabled: Boolean get() = AdsModule.logger.isEnabled
    val logger = AdsModule.logger.logger
}
