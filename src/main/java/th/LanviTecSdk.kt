/*
 * Declares access to the interstitial and rewarded cross-promos, either of which may be null.
 */
package th

import rewarded.RewardedLanviTec

/**
 * The cross-promo SDK: its interstitial and rewarded, or null while no campaign is held.
 */
internal interface LanviTecSdk {
    fun interstitial(): InterstitialLanviTec?
    fun rewarded(): RewardedLanviTec?
}
