/*
 * Runs one interstitial auction through InterstitialController with four providers. Each returns a
 * loaded ad at a fixed price. A whitelist filter leaves out BidMachine, and the auction has floors
 * of 2.0 in its config and 1.5 in the params. The highest allowed price must win, and every other
 * ad that was loaded must be destroyed.
 */
package ads.interstitial

import adunit.AdUnitSource
import android.app.Activity
import app.interstitial.InterstitialAdapter
import clock.Clock
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import dalvavel.AuctionConfig
import dalvavel.DalvaVelConfigImpl
import dalvavel.DalvaVelProviders
import dalvavel.DalvaVelResult
import impression.ImpressionId
import kotlinx.coroutines.runBlocking
import network.NetworkFilter
import network.NetworkWhitelist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pricing.Price
import tracking.DefaultAdTracker

@RunWith(RobolectricTestRunner::class)
class InterstitialPostBidTest {

    /**
     * The released flag is set by destroy, not by release, so the checks show which ads were
     * destroyed.
     */
    class Ad : InterstitialAdapter {
        var released = false
        override fun show(activity: Activity, placement: String) = true
        override fun release() = Unit
        override fun isShowing() = false
        override fun destroy() { released = true }
    }

    /** A network stand-in that bids price with its ad unit. */
    class Network(override val adNetwork: AdNetwork, val price: Double) : AdUnitSource<String> {
        val ad = Ad()
        override fun adUnit() = "unit"
    }

    class Provider(network: Network) : BaseInterstitialProvider<String, Network>(network, Clock()) {
        /**
         * Every request loads the network's own ad at the network's fixed price.
         */
        override suspend fun request(params: InterstitialDalvaVelParams, adUnit: String) =
            DalvaVelResult.Loaded<InterstitialAdapter>(provider.ad, Price(provider.price))
    }

    @Test
    fun highestAllowedBidAboveTheFloorWinsAndTheOthersAreReleased() = runBlocking {
        val low = Network(AdNetwork.InMobi, 1.0)
        val high = Network(AdNetwork.Ogury, 4.0)
        // The highest price, but BidMachine is not on the whitelist.
        val blocked = Network(AdNetwork.BidMachine, 9.0)
        val mid = Network(AdNetwork.PubNative, 2.5)
        val controller = InterstitialController(
            AdType.INTERSTITIAL,
            DalvaVelConfigImpl(true, AuctionConfig(2.0, 1000)),
            object : DalvaVelProviders<InterstitialProvider> {
                override val providers = setOf<InterstitialProvider>(Provider(low), Provider(high), Provider(blocked), Provider(mid))
            },
            DefaultAdTracker,
            NetworkFilter(NetworkWhitelist(setOf(AdNetwork.InMobi, AdNetwork.Ogury, AdNetwork.PubNative))),
        )
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // With the filter, low (1.0) is under both floors and mid (2.5) is above them. high (4.0)
        // beats mid and wins.
        val winner = controller.load(InterstitialDalvaVelParams(activity, ImpressionId(), 1.5))
        assertEquals(high.ad, winner!!.ad)
        // The losing ads, including low under the floor, are destroyed. blocked's ad is never
        // destroyed, since its network is filtered out.
        assertTrue(low.ad.released && mid.ad.released && !high.ad.released && !blocked.ad.released)
    }
}
