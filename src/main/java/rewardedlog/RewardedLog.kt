/*
 * Gives the rewarded code a logger that is the ads module's own.
 */
package rewardedlog

import app.ads.AdsModule

/** The rewarded part's logger: the ads module's. */
object RewardedLog {
    val logger = AdsModule.logger
}
