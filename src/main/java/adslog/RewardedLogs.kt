/*
 * The getter reads AdsModule.logger anew on each access.
 */
package adslog

import app.ads.AdsModule

/** The ads module's logger, as the rewarded controller's steps read it. */
object RewardedLogs {
    val logger get() = AdsModule.logger
}
