/*
 * Tests DalvaVelLoader's bid cache with two adapters that fill every load at the price they are
 * asked. The adapter on the pound network is asked at several prices from one bid, while the other
 * is asked once. A repeated equal bid is answered from cached bids without asking again, and a
 * higher bid makes the loader ask afresh.
 */
package app.dalvavel

import app.billing.events.Ad
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import config.PoundConfig
import dalvavel.DalvaVelAdapter
import dalvavel.DalvaVelParams
import dalvavel.DalvaVelResult
import impression.ImpressionId
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pricing.Price
import tracker.AttemptTracker

@RunWith(RobolectricTestRunner::class)
class DalvaVelLoaderTest {

    /**
     * An ad with nothing to release.
     */
    class TestAd : Ad {
        override fun destroy() = Unit
    }

    class Params(override val minPrice: Double = 0.0) : DalvaVelParams

    /**
     * Records every price it is asked at, under a lock because the loader may ask in parallel, and
     * fills each load at exactly that price.
     */
    class Adapter(override val adNetwork: AdNetwork) : DalvaVelAdapter<Params, TestAd> {
        val asked = mutableListOf<Double>()
        override val isEnabled = true
        override val priority = 1
        override fun priceOffset() = 0.0
        override fun resolvePrice(price: Double) = Price(price)
        override fun resolvePoundPrices(price: Double, count: Int) = emptyList<Price>()
        override suspend fun load(params: Params, price: Price): DalvaVelResult<TestAd> {
            synchronized(asked) { asked += price.value }
            return DalvaVelResult.Loaded(TestAd(), price)
        }
    }

    @Test
    fun asksOnceOrAPoundReusesCachedBidsAndAHigherBidClearsThem() {
        val single = Adapter(AdNetwork.InMobi)
        val pound = Adapter(AdNetwork.Ogury)
        // Only the network of `pound` is listed, so only that adapter is asked at a range of
        // prices, with a default step of 0.5.
        val config = PoundConfig(true, 1, 2, setOf(AdNetwork.Ogury), defaultStep = 0.5)
        val loader = DalvaVelLoader("t", AdType.BANNER, setOf(single, pound), 0.1, config, AttemptTracker())
        // Each call uses a new impression id and attempt counter, so only the loader's own cache
        // carries over between calls.
        fun load(bid: Double) = runBlocking {
            loader.load(ImpressionId(), AttemptCounter(), Price(bid), Params(), 5000, true).toList()
        }

        // Four results come back: one from single at the bid 1.0, and three from pound at 1.0, 1.5
        // and 2.0.
        assertEquals(4, load(1.0).size)
        assertEquals(listOf(1.0), single.asked)
        // Sorted because the order of the parallel asks is not fixed.
        assertEquals(listOf(1.0, 1.5, 2.0), pound.asked.sorted())

        // With the same bid again, two results come back and no adapter is asked, so the total ask
        // count stays at four.
        assertEquals(2, load(1.0).size)
        assertEquals(4, single.asked.size + pound.asked.size)

        // A higher bid asks single again, now at 2.0, which shows the cached bids were dropped.
        load(2.0)
        assertEquals(listOf(1.0, 2.0), single.asked)
    }
}
