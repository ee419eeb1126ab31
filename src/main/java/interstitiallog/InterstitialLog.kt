/*
 * Gives the interstitial code one shared logger, the ads module's own.
 */
package interstitiallog

import app.ads.AdsModule

/** The interstitial part's logger: the ads module's. */
object InterstitialLog {
    val logger = AdsModule.logger
}
