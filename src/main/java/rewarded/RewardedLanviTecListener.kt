/*
 * Declares a listener that also hears when the rewarded cross-promo pays out its reward.
 */
package rewarded

import gi.LanviTecListener

/**
 * Also told when the rewarded cross-promo grants its reward.
 */
interface RewardedLanviTecListener : LanviTecListener {
    fun onReward()
}
