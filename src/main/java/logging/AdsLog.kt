/*
 * Exposes the one AdsModule logger, read once at first use, under the names the post-bid code
 * uses.
 */
package logging

import app.ads.AdsModule

/**
 * The ads module's logger, as the post-bid code reads it.
 */
object AdsLog {
    val logger = AdsModule.logger
    val log get() = logger
    val enabled: Boolean get() = logger.isEnabled
    val delegate get() = logger.delegate
}
