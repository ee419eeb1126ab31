/*
 * Gives the banner code the ads module's logger.
 */
package bannerlog

import app.ads.AdsModule

/** The banner part's logger: the ads module's. */
object BannerLog {
    val logger = AdsModule.logger
}
