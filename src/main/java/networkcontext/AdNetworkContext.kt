/*
 * Every network adapter shares one AdNetworkContext. The context routes each loaded ad's state
 * codes to the listener that its format's controller registered, and it holds the revenue listener
 * once one is set. NetworkAdapter keeps a config that can be replaced, and it has a load call per
 * format that returns a LoadedAd with its price, or null. Its source wraps the ad unit lookup for
 * the post-bid providers. FullscreenAd tracks whether it is showing from the states it receives,
 * reports the start and end of a show to the crash observer, and forwards every state to the
 * context.
 */
package networkcontext

import activities.ActivityController
import ads.rewarded.ShowableAd
import adunit.AdUnitSource
import android.app.Activity
import android.content.Context
import app.billing.events.Ad
import app.consent.ConsentManager
import app.interstitial.InterstitialAdapter
import banner.BannerAd
import banner.BannerContainer
import clock.Clock
import crash.AdCrashObserver
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import java.util.concurrent.ConcurrentHashMap
import networkconfig.NetworkConfig
import revenue.AdValueListener

/**
 * What every network adapter is built with (the adapters here read only the clock); loaded ads report
 * their states here per format, where the format's controller listens, and their paid values to the revenue holder.
 */
class AdNetworkContext(
    context: Context,
    activityTracker: ActivityController,
    consentManager: ConsentManager,
    val clock: Clock
) {
    /**
     * Each format has one listener, so a second listen for the same type replaces the first.
     * Because this is a ConcurrentHashMap, listen and post may run on different threads without a
     * lock.
     */
    private val listeners = ConcurrentHashMap<AdType, (Int) -> Unit>()

    /** The stack's revenue holder, set once the stack has built it. */
    @Volatile
    var revenueHolder: AdValueListener? = null

    /** The format's controller hears its ads' states from now on. */
    fun listen(adType: AdType, listener: (Int) -> Unit) {
        listeners[adType] = listener
    }

    /**
     * The state goes to whichever listener is current; a state posted before any listen for that
     * type is dropped.
     */
    fun post(adType: AdType, state: Int) {
        listeners[adType]?.invoke(state)
    }
}

/** A loaded ad with its price (CPM). */
class LoadedAd<out AdT>(val ad: AdT, val price: Double)

/**
 * One ad network: its config (replaced on each update), its ad unit per format and the loads of one
 * ad per format at a price; null when nothing filled. A network whose SDK is a stand-in fills nothing.
 */
abstract class NetworkAdapter<ConfigT : NetworkConfig>(
    val adNetwork: AdNetwork,
    config: ConfigT,
    val context: AdNetworkContext
) {
    /**
     * The field is volatile so that a config replaced on one thread is seen by loads running on
     * another.
     */
    @Volatile
    var config: ConfigT = config
        private set

    /**
     * The value is read from the current config on every access, so it follows updateConfig at
     * once.
     */
    val isEnabled: Boolean
        get() = config.isEnabled

    /**
     * An override that does not call super leaves config unchanged.
     */
    open fun updateConfig(config: ConfigT) {
        this.config = config
    }

    /** The ad unit the network serves a format from; no network ad unit is configured by default. */
    open fun adUnit(adType: AdType): String? = null

    /**
     * By default every load returns null; the post-bid providers turn null into a Failed result
     * with no_fill.
     */
    open suspend fun loadInterstitial(activity: Activity, adUnit: String, price: Double): LoadedAd<InterstitialAdapter>? = null

    open suspend fun loadRewarded(activity: Activity, adUnit: String, price: Double): LoadedAd<Ad>? = null

    open suspend fun loadBanner(container: BannerContainer, adUnit: String, price: Double): LoadedAd<BannerAd>? = null

    /** The network's ad unit for one format, as the post-bid providers ask for it. */
    fun source(adType: AdType): AdUnitSource<String> = object : AdUnitSource<String> {
        override val adNetwork: AdNetwork
            get() = this@NetworkAdapter.adNetwork

        // For example, with config.isEnabled false, adUnit() returns null even when adUnit(adType)
        // would return a unit.
        override fun adUnit(): String? = if (isEnabled) adUnit(adType) else null
    }
}

/**
 * A loaded full-screen ad of one format: its states after a show (3 shown, 4 closed, 5 clicked,
 * 6 rewarded, 7 failed to show) go to the format's controller through the context.
 */
internal abstract class FullscreenAd(val adType: AdType, private val context: AdNetworkContext) :
    InterstitialAdapter, ShowableAd {

    /**
     * The field is volatile because onState and isShowing may be called from different threads.
     */
    @Volatile
    private var showing = false

    protected abstract fun showAd(placement: String)

    /**
     * State 3 sets showing, and states 4 and 7 clear it; only these three are reported to the
     * crash observer's session info. States 5 and 6 leave showing as it is. Every state is then
     * posted to the format's controller.
     */
    fun onState(state: Int) {
        if (state == 3) showing = true
        if (state == 4 || state == 7) showing = false
        // For example, state 7 after a failed show sets showing to false, the crash session gets
        // (adType, false), and the controller then receives 7.
        if (state == 3 || state == 4 || state == 7) AdCrashObserver.instance?.sessionInfo?.onAdState(adType, showing)
        context.post(adType, state)
    }

    /**
     * This always returns true once showAd has been called; whether the ad really showed arrives
     * later through onState.
     */
    override fun show(activity: Activity, placement: String): Boolean {
        showAd(placement)
        return true
    }

    override fun showAd(activity: Activity, placement: String): Boolean = show(activity, placement)

    override fun isShowing(): Boolean = showing

    /**
     * release goes through destroy, which does nothing here unless a subclass overrides it.
     */
    override fun release() = destroy()

    override fun destroy() = Unit
}
