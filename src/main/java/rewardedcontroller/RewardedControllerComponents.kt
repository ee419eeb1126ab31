/*
 * Bundles the parts a rewarded controller is built from and declares the post-bid loader contract
 * that dalvaVelManager fills. Parts that are used are typed; parts that are only carried are typed
 * Any. Nothing here calls any part, so the bundle is a plain holder.
 */
package rewardedcontroller

import activities.ActivityController
import android.app.Activity
import app.dalvavel.DalvaVelResult
import app.lifecycle.ForegroundSource
import bidding.BidRequest
import clock.Clock
import impression.ImpressionId
import rewarded.RewardedCallbacks
import rewarded.RewardedConfig
import rewardedmediator.RewardedMediatorManager

/** The rewarded post-bid: loads an ad that beats the floor for a placement. */
interface RewardedPostBidLoader {
    /**
     * Suspends until the post-bid settles and reports the outcome as a DalvaVelResult. The
     * implementation shown returns a failure for no fill rather than throwing.
     */
    suspend fun load(activity: Activity, impressionId: ImpressionId, placement: BidRequest): DalvaVelResult
}

/**
 * What RewardedController is built from, in the order AdsComponentFactory hands it over. The parts
 * typed Any are held for the wiring; the controller itself does not call them.
 */
class RewardedControllerComponents(
    val enabledState: Any,
    val stateLogger: Any,
    val retryStrategy: Any,
    val config: RewardedConfig,
    val mediatorManager: RewardedMediatorManager,
    val dalvaVelManager: RewardedPostBidLoader,
    val promoManager: Any,
    val tracker: Any,
    val callbacks: RewardedCallbacks,
    val connectionManager: Any,
    val clock: Clock,
    val activityTracker: ActivityController,
    val applicationTracker: ForegroundSource,
    val environment: Any,
    val settings: Any,
    val stateTracker: Any,
    val adEventSink: Any,
    val revenueHolder: Any,
)
