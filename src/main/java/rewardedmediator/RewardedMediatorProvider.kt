/*
 * Loads one rewarded ad through a mediator picked from the ad unit and turns each outcome into a
 * LoaderResult. The load is skipped when disabled, fails without an ad unit or without fill, and
 * otherwise is loaded with its price. The direct-network bid runs before the mediator loads.
 */
package rewardedmediator

import android.app.Activity
import com.lorrafen.ads.AdType
import direct.DirectNetworkAdapter
import impression.ImpressionId
import ironsource.IronSourceMediator
import loadtimer.AdLoadTimer
import max.AdRequestFactory
import mediation.LoaderConfig
import mediation.LoaderResult
import mediation.MediatorLoader
import mediatorstate.mediatorFor
import priceceiling.PriceCeilingController
import rewardedcontroller.RewardedRequestLogger

/** Loads a rewarded ad through the mediator that serves it (MAX or LevelPlay), at the load's floor. */
internal class RewardedMediatorProvider(
    requestLogger: RewardedRequestLogger,
    private val maxMediator: AdRequestFactory,
    private val ironSourceMediator: IronSourceMediator,
    private val directNetworkAdapter: DirectNetworkAdapter,
    priceCeiling: PriceCeilingController,
    adLoadTimer: AdLoadTimer,
) : MediatorLoader {
    override suspend fun load(activity: Activity, config: LoaderConfig, impressionId: ImpressionId, sessionInfo: Any?): LoaderResult {
        if (!config.enabled) return LoaderResult.Skipped("disabled")
        // When mediatorFor returns null, the load ends as a failure named no_ad_unit, before any
        // bid runs.
        val mediator = mediatorFor(config.adUnit, maxMediator, ironSourceMediator) ?: return LoaderResult.Failed("no_ad_unit")
        directNetworkAdapter.bidBefore(mediator, AdType.REWARDED)
        // A null load means no fill; config.minFloor is handed on as the floor.
        val loaded = mediator.loadRewarded(activity, config.adUnit, config.minFloor) ?: return LoaderResult.Failed("no_fill")
        return LoaderResult.Loaded(loaded.ad, loaded.price)
    }
}
