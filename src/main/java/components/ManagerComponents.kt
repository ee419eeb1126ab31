/*
 * Groups what a mediator manager needs for a rewarded ad unit. AdManager relays the SDK's single
 * rewarded listener to whichever load and show callbacks are set at that moment, BidLoader
 * supplies an optional bid before the load, and ManagerConfig carries the settings and a
 * dispatcher. initialize() must run before a load relies on callbacks, because it is what
 * registers the listener. After that, callers change callbacks.current and callbacks.shown for
 * each load and show; they do not register the listener again.
 */
package components

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener
import com.lorrafen.ads.AdNetwork
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineDispatcher
import pricing.Price
import settings.SettingsImpl
import app.melvelix.AdLoadCallback

/**
 * What a LevelPlay mediator manager works with: the ad manager, its config and the bid loader.
 */
class ManagerComponents(val adManager: AdManager, val config: ManagerConfig, val loader: BidLoader)

class ManagerConfig(val settings: SettingsImpl, val dispatcher: CoroutineDispatcher)

/** Fetches a bid from [config]'s network before the mediator loads; [fetch] gives none without a bidder. */
class BidLoader(private val config: BidLoaderConfig, private val fetch: suspend () -> Price? = { null }) {
    suspend fun fetchBid(): Price? = fetch()

    fun config(): BidLoaderConfig = config
}

/**
 * A data class, so two configs for the same network compare equal.
 */
data class BidLoaderConfig(val adNetwork: AdNetwork)

/**
 * The LevelPlay rewarded ad unit: its state, and the SDK's load callbacks handed to the current load.
 */
class AdManager(private val settings: AdUnitSettings, val errorHandler: Completable = Completable.complete()) {

    class Callbacks {
        /**
         * Volatile so a callback set on one thread is seen by the listener on whichever thread it
         * runs. While null, ready and load-failed events are dropped.
         */
        @Volatile
        var current: AdLoadCallback? = null

        /** The shown ad hears its states: 3 opened, 6 rewarded, 4 closed, 7 failed to show. */
        @Volatile
        var shown: ((Int) -> Unit)? = null
    }

    class AdUnitSettings(val adUnitId: String, val isEnabled: Boolean)

    inner class Adapter {
        fun settings(): AdUnitSettings = settings
    }

    var isInitialized = false
    val callbacks = Callbacks()
    /**
     * Holds one bid per network; a later report for the same network replaces the earlier bid.
     */
    val bids = mutableMapOf<AdNetwork, Price>()
    private val adapter = Adapter()

    fun adapter(): Adapter = adapter

    /** Keeps a bid another network made for [adUnit], the floor the mediator must beat. */
    fun reportLoaded(adUnit: IronSource.AD_UNIT, network: AdNetwork, bid: Price) {
        bids[network] = bid
    }

    /** Hands the SDK's rewarded load callbacks to the current load, its show callbacks to the shown ad. */
    fun initialize() {
        // isInitialized turns true only after this listener has been set, so a caller that checks
        // it knows events are being relayed.
        IronSource.setLevelPlayRewardedVideoManualListener(object : LevelPlayRewardedVideoManualListener {
            override fun onAdReady(info: AdInfo?) {
                callbacks.current?.onAdReady(info)
            }

            override fun onAdLoadFailed(error: IronSourceError?) {
                callbacks.current?.onAdLoadFailed(error)
            }

            override fun onAdOpened(info: AdInfo?) {
                callbacks.shown?.invoke(3)
            }

            override fun onAdShowFailed(error: IronSourceError?, info: AdInfo?) {
                callbacks.shown?.invoke(7)
            }

            override fun onAdRewarded(info: AdInfo?) {
                callbacks.shown?.invoke(6)
            }

            override fun onAdClosed(info: AdInfo?) {
                callbacks.shown?.invoke(4)
            }
        })
        isInitialized = true
    }
}
