/*
 * Checks PangleBannerLoader against the Pangle banner callbacks. A null ad fails the request, an
 * ad that arrives after its request is cancelled is destroyed, and a loaded banner is added to and
 * removed from its container while reporting its states. loader() builds each loader on a bidding
 * config and a bidder with an empty BidAdapter, then attaches a BannerContainer over the shared
 * FrameLayout. Each request is answered through PAGBannerAd.lastListener after it has registered.
 */
package pangle.banner

import adloading.LoadResult
import android.view.View
import android.widget.FrameLayout
import banner.BannerContainer
import banner.BannerRegistration
import bannerdi.BannerDi
import bannerdi.BannerProviders
import bidadapter.BidAdapter
import bidproviderdi.BidProviderDi
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.lorrafen.ads.AdNetwork
import dalvavel.AuctionConfig
import dalvavel.DalvaVelBannerDi
import dalvavel.DalvaVelBannerParams
import impression.ImpressionId
import java.util.TreeMap
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pangle.PangleDalvaVelConfigImpl
import pangledi.PangleBannerDi
import pricefloor.PriceFloor

@RunWith(RobolectricTestRunner::class)
class PangleBannerLoaderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val states = mutableListOf<Int>()
    private val group = FrameLayout(context)

    private fun loader(): PangleBannerLoader {
        val config = PangleDalvaVelConfigImpl(true, "app", TreeMap(), AuctionConfig(0.5, 3000))
        val bidder = PangleBidder(BidProviderDi(AdNetwork.TikTokDalvaVel) { object : BidAdapter {} })
        val loader = PangleBannerLoader(PangleBannerDi(DalvaVelBannerDi(bidder), BannerDi(BannerProviders(config))))
        // The registration callback appends every reported state to states; the banner's view goes
        // into group.
        loader.bannerContainer = BannerContainer(group, BannerRegistration { _, state -> states += state })
        return loader
    }

    @Test
    fun aNullBannerAdFailsTheRequest() = runBlocking {
        val loader = loader()
        // UNDISPATCHED lets requestAd register its listener before onAdLoaded is called below.
        val result = async(start = CoroutineStart.UNDISPATCHED) {
            loader.requestAd(PriceFloor(1.0) to "slot", DalvaVelBannerParams(ImpressionId(), 0.0), 0)
        }
        PAGBannerAd.lastListener.onAdLoaded(null)
        // The timeout keeps a request that never ends from hanging the test.
        assertTrue(withTimeout(5000) { result.await() } is LoadResult.Failure)
    }

    @Test
    fun aBannerLoadedAfterItsRequestIsCancelledIsDestroyed() = runBlocking {
        val loader = loader()
        launch(start = CoroutineStart.UNDISPATCHED) {
            loader.requestAd(PriceFloor(1.0) to "slot", DalvaVelBannerParams(ImpressionId(), 0.0), 0)
        }.cancelAndJoin()
        val pagAd = PAGBannerAd(View(context))
        PAGBannerAd.lastListener.onAdLoaded(pagAd)
        // The late ad must be destroyed, because no request is left to take it.
        assertTrue(pagAd.destroyed)
    }

    @Test
    fun bannerShowsReportsAClickAndIsDestroyed() = runBlocking {
        val loader = loader()

        val result = async(start = CoroutineStart.UNDISPATCHED) {
            loader.requestAd(PriceFloor(1.0) to "slot", DalvaVelBannerParams(ImpressionId(), 0.0), 0)
        }
        val pagAd = PAGBannerAd(View(context))
        PAGBannerAd.lastListener.onAdLoaded(pagAd)
        val banner = (result.await() as LoadResult.Success).ad

        // show returns true and adds exactly one view to the group.
        assertTrue(banner.show())
        assertEquals(1, group.childCount)
        // A click arrives through the ad's interaction listener.
        pagAd.interactionListener.onAdClicked()
        banner.destroy()
        assertEquals(0, group.childCount)
        // After destroy the view is gone and show returns false.
        assertFalse(banner.show())
        // Exactly three states were reported over show, click and destroy, in the order 1, 2, 3.
        assertEquals(listOf(1, 2, 3), states)
    }
}
