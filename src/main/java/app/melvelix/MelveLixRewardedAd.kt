/*
 * Bundles a ready rewarded ad's data, content, dispatcher and manager; calling destroy on it
 * releases nothing here.
 */
package app.melvelix

import app.billing.events.Ad
import components.AdManager
import content.AdContent
import ironsource.AdData
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A rewarded ad LevelPlay has ready.
 */
class MelveLixRewardedAd(
    val adData: AdData,
    val content: AdContent,
    val dispatcher: CoroutineDispatcher,
    val adManager: AdManager
) : Ad {
    override fun destroy() = Unit
}
