/*
 * The getter reads AdsModule.logger on every access instead of keeping it.
 */
package adlogging

import app.ads.AdsModule

/**
 * The ads module's logger, as the ads utilities read it.
 */
object LoggerHolder {
    val logger get() = AdsModule.logger
}
