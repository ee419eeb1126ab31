/*
 * Connects the ads layer to sessions and config updates. SessionStartFlow narrows the session
 * stream to fresh starts. For each fresh start, SessionStartAction calls startControllers, which
 * starts the interstitial cycle and the rewarded load. AdaptersConfigConsumer takes each
 * AdsConfig, drops a repeat of the last one, and hands the matching part of the new one to each
 * mediator and network adapter in a fixed order.
 */
package app.ads.bootstrap

import ads.config.AdsConfig
import ads.rewarded.TaskRunnable
import app.lifecycle.sessionrelay.Session
import app.lifecycle.sessionrelay.SessionState
import bidmachine.BidMachineAdapter
import googleadmanager.GoogleAdManagerAdapter
import inmobi.InMobiAdapter
import inneractive.InneractiveAdapter
import ironsource.IronSourceAdapter
import ironsource.IronSourceMediator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import max.AdRequestFactory
import partner.PartnerNetworkAdapter
import pubnative.PubNativeAdapter
import tiktok.TikTokAdapter

/** The sessions that start after the ads are built (the running one is skipped). */
internal class SessionStartFlow(private val upstream: Flow<Session>) : Flow<Session> {
    override suspend fun collect(collector: FlowCollector<Session>) {
        var previous: SessionState? = null
        upstream.collect {
            // Emits only a move into STARTED from a known state other than STARTED. The first
            // upstream value only sets previous, so a session already running at collection start
            // is skipped. For example, STARTED, X, STARTED emits only the third value, and X,
            // STARTED emits the second.
            if (previous != null && previous != SessionState.STARTED && it.state == SessionState.STARTED) collector.emit(it)
            previous = it.state
        }
    }
}

/** Starts the interstitial load cycle and the rewarded load; each start is skipped while one runs. */
internal fun AdsComponentFactory.startControllers() {
    interstitialController.start()
    TaskRunnable(rewardedController, 0).run()
}

/** A new session (re)starts the interstitial load cycle and the rewarded load. */
internal class SessionStartAction(private val factory: AdsComponentFactory, continuation: Any?) : suspend (Any?) -> Unit {
    /**
     * The session value is ignored; every emitted session restarts both controllers in the same
     * way.
     */
    override suspend fun invoke(session: Any?) = factory.startControllers()
}

/** Hands each new ads config to the mediators and network adapters in use; an unchanged one is skipped. */
internal class AdaptersConfigConsumer(
    private val lastConfig: Ref.ObjectRef<AdsConfig>,
    factory: AdsComponentFactory,
    private val maxMediator: AdRequestFactory,
    private val ironSourceMediator: IronSourceMediator,
    private val partnerNetworkAdapter: PartnerNetworkAdapter,
    private val bidMachineAdapter: BidMachineAdapter,
    private val inneractiveAdapter: InneractiveAdapter,
    private val ironSourceAdapter: IronSourceAdapter,
    private val inMobiAdapter: InMobiAdapter,
    private val pubNativeAdapter: PubNativeAdapter,
    private val googleAdManagerAdapter: GoogleAdManagerAdapter,
    private val tikTokAdapter: TikTokAdapter,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // A value that is not an AdsConfig fails the cast with ClassCastException.
        val config = value as AdsConfig
        // Compared with ==, which calls equals, so a config equal to the last one is skipped even
        // when it is a different object.
        if (lastConfig.element == config) return Unit
        // Stored before any update runs, so if an update throws, this config still counts as the
        // last one and a repeat of it is skipped.
        lastConfig.element = config
        // MAX receives both its own config and the AppLovin one. Further down, the TikTok adapter
        // takes the Pangle config.
        maxMediator.updateConfig(config.maxConfig, config.applovinConfig)
        ironSourceMediator.updateConfig(config.ironSourceMediationConfig)
        partnerNetworkAdapter.updateConfig(config.partnerNetworkConfig)
        bidMachineAdapter.updateConfig(config.bidMachineConfig)
        inneractiveAdapter.updateConfig(config.inneractiveConfig)
        ironSourceAdapter.updateConfig(config.ironSourceConfig)
        inMobiAdapter.updateConfig(config.inMobiConfig)
        pubNativeAdapter.updateConfig(config.pubnativeConfig)
        googleAdManagerAdapter.updateConfig(config.googleAdManagerConfig)
        tikTokAdapter.updateConfig(config.pangleConfig)
        return Unit
    }
}
