/*
 * Gives the screenshot watch the ads module's logger.
 */
package screenshotlog

import app.ads.AdsModule

/** The ads module's logger, as the screenshot watch reads it. */
object ScreenshotLogHolder {
    val logger = AdsModule.logger
}
