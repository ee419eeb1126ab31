/*
 * InterstitialTracker keeps the current load cycle's ad id and draws a fresh one from the
 * generator on each reset.
 */
package interstitialtracking

import adids.AdIdGenerator
import info.CommonInfoProvider
import interstitialcontroller.InterstitialTrackerApi
import interstitialinfo.InterstitialAdInfoFactory

/** Tracks the interstitial of the running load cycle under its id; a reset starts a new id. */
class InterstitialTracker(private val idGenerator: AdIdGenerator, infoFactory: InterstitialAdInfoFactory) :
    InterstitialTrackerApi {
    /**
     * The first id is drawn at construction, so adId is set before any reset.
     */
    var adId: String = idGenerator.next()
        private set

    override fun reset() {
        adId = idGenerator.next()
    }
}

/** The interstitial rule over the common ad info. */
class InterstitialInfoRule(info: CommonInfoProvider)
