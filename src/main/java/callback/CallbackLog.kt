/*
 * Both values re-read the ads module's logger on each access instead of caching it.
 */
package callback

import app.ads.AdsModule

/**
 * The ads module's logger, as the close-button callback reads it.
 */
object CallbackLog {
    val logger get() = AdsModule.logger.logger
    val isEnabled get() = AdsModule.logger.isEnabled
}
