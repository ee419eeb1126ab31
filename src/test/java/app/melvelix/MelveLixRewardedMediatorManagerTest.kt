/*
 * Tests MelveLixRewardedMediatorManager's rewarded load against the SDK's static rewarded
 * listener. Each test builds a manager from an initialized AdManager, SettingsImpl on the main
 * dispatcher, and a BidLoader. A load then waits until the test answers through that listener. The
 * tests cover a fill priced at a thousand times the reported revenue, a failure passed on with its
 * message, a load with no answer ending as a tracked timeout, and a second request refused while
 * one is pending.
 */
package app.melvelix

import android.app.Activity
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.lorrafen.ads.AdNetwork
import components.AdManager
import components.BidLoader
import components.BidLoaderConfig
import components.ManagerComponents
import components.ManagerConfig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import mediation.LoadRequest
import mediation.LoadResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import placement.Placement
import pricing.Price
import settings.SettingsImpl
import tracking.AdEventTracker

@RunWith(RobolectricTestRunner::class)
class MelveLixRewardedMediatorManagerTest {

    @Test
    fun rewardedLoadGivesRevenueTimesThousandOrTheError() = runBlocking {
        val adManager = AdManager(AdManager.AdUnitSettings("unit", true)).apply { initialize() }
        val loader = BidLoader(BidLoaderConfig(AdNetwork.Amazon))
        val manager = MelveLixRewardedMediatorManager(
            ManagerComponents(adManager, ManagerConfig(SettingsImpl(), Dispatchers.Main), loader)
        )
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Starts manager.load undispatched so it is already waiting on the SDK listener when
        // sdkAnswer calls that listener, then returns the awaited result.
        suspend fun load(sdkAnswer: () -> Unit): LoadResult? {
            val result = async(start = CoroutineStart.UNDISPATCHED) {
                manager.load(activity, LoadRequest(false, 0), Placement("p"), AdEventTracker())
            }
            sdkAnswer()
            return result.await()
        }

        // A revenue of 0.002 from the SDK becomes Price(2.0), since 0.002 × 1000 = 2.0.
        val success = load { IronSource.rewardedListener.onAdReady(AdInfo(0.002, "i", "n", "net")) }
        assertEquals(Price(2.0), (success as LoadResult.Success).price)
        // A load failure comes back as an Error that carries the SDK's message.
        assertEquals(
            LoadResult.Error("no fill"),
            load { IronSource.rewardedListener.onAdLoadFailed(IronSourceError("no fill")) }
        )
    }

    @Test
    fun aLoadPastItsTimeoutEndsAsATrackedError() = runBlocking {
        val adManager = AdManager(AdManager.AdUnitSettings("unit", true)).apply { initialize() }
        val manager = MelveLixRewardedMediatorManager(
            ManagerComponents(adManager, ManagerConfig(SettingsImpl(), Dispatchers.Main), BidLoader(BidLoaderConfig(AdNetwork.Amazon)))
        )
        val tracker = AdEventTracker()
        // No SDK answer is given, so the load can only end by its timeout.
        val result = manager.load(Robolectric.buildActivity(Activity::class.java).get(), LoadRequest(true, 50), Placement("p"), tracker)
        assertEquals(LoadResult.Error("Load timeout."), result)
        // The tracker records that single load with the same error text.
        assertEquals("Load timeout.", tracker.loads.single().error)
    }

    @Test
    fun aRequestWhileALoadWaitsIsRateLimited() = runBlocking {
        val adManager = AdManager(AdManager.AdUnitSettings("unit", true)).apply { initialize() }
        val manager = MelveLixRewardedMediatorManager(
            ManagerComponents(adManager, ManagerConfig(SettingsImpl(), Dispatchers.Main), BidLoader(BidLoaderConfig(AdNetwork.Amazon)))
        )
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // This first load waits on the SDK listener; starting it undispatched makes it pending
        // before the second request is made.
        val first = async(start = CoroutineStart.UNDISPATCHED) {
            manager.load(activity, LoadRequest(false, 0), Placement("p"), AdEventTracker())
        }
        // A request made while the first load is still pending is refused at once without waiting.
        assertEquals(
            LoadResult.Error("Request Rate Limited."),
            manager.load(activity, LoadRequest(false, 0), Placement("p"), AdEventTracker())
        )
        // The SDK's failure ends the first load with its own error, and isReady is true
        // afterwards.
        IronSource.rewardedListener.onAdLoadFailed(IronSourceError("no fill"))
        assertEquals(LoadResult.Error("no fill"), first.await())
        assertEquals(true, manager.isReady)
    }
}
