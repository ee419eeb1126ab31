/*
 * Builds the process's ad stack inside one constructor: analytics, a single shared set of network
 * adapters, and the banner, interstitial and rewarded controllers, which it exposes as properties.
 * The order of the steps matters. Shared services come first and are handed to each ad type's
 * mediator manager, post-bid adapters, tracker and controller: the network context, the request
 * factory, the IronSource mediator, the per-network adapters and the load preprocessor. Event
 * proxies start empty and are pointed at controller outputs only once those controllers exist.
 * Last, config updates are observed on the main thread and pushed into the adapters, and the three
 * impression flows are forwarded into a shared flow proxy that feeds metrics.
 */
package app.ads.bootstrap

import adids.AdIdGenerator
import adload.AdLoadRegistry
import ads.config.AdsConfig
import ads.config.AdsConfigManager
import adsconfig.AdsConfigUpdater
import adsscope.AdsScope
import analytics.Analytics
import analyticsdi.AnalyticsComponents
import android.content.Context
import banner.BannerControllerImpl
import bannercontroller.BannerControllerComponents
import bannercontroller.BannerFallbackTracker
import bannercontroller.BannerMediator
import bannercontroller.PostBidBannerControllerHolder
import bannercontroller.RegularBannerControllerHolder
import bannerinfo.BannerAdInfoFactory
import bannerlayout.BannerLayoutProvider
import bannerlayout.ContextHolder
import bannerlog.BannerLog
import bannermediator.BannerMediatorManager
import bannermediator.BannerMediatorProvider
import bannerposition.BannerPositionHolder
import bannertracking.BannerTracker
import bidmachine.BidMachineAdapter
import bidmachineinterstitial.BidMachineInterstitialAdapter
import bidmachinerewarded.BidMachineRewardedAdapter
import callbacks.SelectorCallback
import com.lorrafen.ads.AdControllerType
import com.lorrafen.ads.AdCounter
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import com.lorrafen.ads.EventMapper
import com.lorrafen.ads.SessionActivityObserver
import com.lorrafen.ads.analytics.AdsAnalyticsControllerImpl
import com.ironsource.mediationsdk.IronSource
import ads.utils.FlowProxy
import ads.utils.SourceForwardJob
import ads.utils.ProxyObservable
import connectioninfo.ConnectionInfoProvider
import consumers.IndexedConsumer
import controllerinfo.AdControllerInfoProviderProxy
import core.CoreModule
import device.DeviceInfo
import direct.DirectNetworkAdapter
import directinterstitial.DirectInterstitialAdapter
import functions.IndexedFunction
import googleadmanager.GoogleAdManagerAdapter
import googleadmanagerinterstitial.GoogleAdManagerInterstitialAdapter
import googleadmanagerrewarded.GoogleAdManagerRewardedAdapter
import identification.Identification
import info.CommonInfoProvider
import info.ConsentInfoHolder
import info.ResourcesInfoProvider
import inmobi.InMobiAdapter
import inmobiinterstitial.InMobiInterstitialAdapter
import inmobirewarded.InMobiRewardedAdapter
import inneractive.InneractiveAdapter
import inneractiveinterstitial.InneractiveInterstitialAdapter
import inneractiverewarded.InneractiveRewardedAdapter
import rewarded.RewardedCallbacks
import interstitial.ConfigAction
import app.interstitial.FunctionDispatcher
import app.interstitial.ForceCloseConfig
import app.interstitial.InterstitialControllerImpl
import interstitialcontroller.InterstitialControllerComponents
import interstitialcontroller.InterstitialRequestLogger
import interstitialinfo.InterstitialAdInfoFactory
import interstitiallimits.FrequencyLimiter
import interstitiallimits.SessionLimiter
import interstitiallog.InterstitialLog
import interstitialmediator.InterstitialMediatorManager
import interstitialpostbid.InterstitialDalvaVelAdapters
import interstitialpromo.InterstitialPromoManager
import interstitialpromo.InterstitialPromoProvider
import interstitialrules.ConnectionRule
import interstitialrules.InterstitialRuleSet
import interstitialrules.SessionRule
import interstitialtracking.InterstitialInfoRule
import interstitialtracking.InterstitialTracker
import ironsource.IronSourceActivityHandler
import ironsource.IronSourceAdapter
import ironsource.IronSourceMediator
import ironsourceinterstitial.IronSourceInterstitialAdapter
import ironsourcelisteners.IronSourceDemandListeners
import ironsourcemapping.IronSourceAdUnitMapper
import ironsourcerewarded.IronSourceRewardedAdapter
import loadcontrol.AdsEnabledState
import loadcontrol.LoadRetryStrategy
import loadcontrol.LoadRetryStrategyFactory
import loadtimer.AdLoadTimer
import mainpromo.MainPromoInfoProvider
import max.AdRequestFactory
import maxbanner.MaxBannerProvider
import maxinterstitial.MaxInterstitialAdapter
import maxrewarded.MaxRewardedAdapter
import maxsdk.MaxSdkProvider
import mediation.MediationInitializer
import mediation.SelectorConsumer
import mediatorstate.MediatorStateTracker
import metricsflow.FlowMetricsTracker
import model.ImpressionIdProvider
import model.InterstitialModelFactory
import model.SessionModelFactory
import model.TimeSource
import network.NetworkChecker
import networkcontext.AdNetworkContext
import networks.EnabledNetworks
import ogury.OguryAdapter
import oguryinterstitial.OguryInterstitialAdapter
import oguryrewarded.OguryRewardedAdapter
import partner.PartnerNetworkAdapter
import partnerinterstitial.PartnerInterstitialAdapter
import partnerrewarded.PartnerRewardedAdapter
import dalvavel.DalvaVelManager
import postbiddefaults.DalvaVelDefaults
import postbidsources.SourceFactory
import postbidtracking.DalvaVelTracker
import preprocessing.AdLoadPreprocessor
import priceceiling.PriceCeilingController
import promo.Promo
import promo.PromoApiImpl
import promoads.PromoAdProvider
import pubnative.PubNativeAdapter
import pubnativeinterstitial.PubNativeInterstitialAdapter
import refresh.RefreshTimer
import ads.consent.FragmentRegistry
import rewarded.RewardedController
import rewardedcontroller.RewardedControllerComponents
import rewardedcontroller.RewardedRequestLogger
import rewardedinfo.RewardedAdInfoFactory
import rewardedlog.RewardedLog
import rewardedmediator.RewardedMediatorManager
import rewardedmediator.RewardedMediatorProvider
import rewardedpostbid.RewardedDalvaVelAdapters
import rewardedpostbid.RewardedDalvaVelManager
import rewardedpromo.RewardedPromoManager
import rewardedpromo.RewardedPromoProvider
import rewardedtracking.RewardedTracker
import sessionstats.SessionStats
import statelog.TaggedStateLogger
import threading.ThreadConfig
import threads.ThreadType
import tiktok.TikTokAdapter
import tiktokinterstitial.TikTokInterstitialAdapter
import tiktokrewarded.TikTokRewardedAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import crash.AdCrashObserver
import crash.ConfigInfo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timer.ActivityTimer
import timer.ClockState

/**
 * All work happens in init, and none of the parameters is stored as a property. An ad type gets a
 * provider only if adControllerInfoProviderProxy already has a key for it, because each lookup
 * uses a safe call and a missing key is skipped.
 */
internal class AdsComponentFactory(
    di: AdsDependencies,
    configManager: AdsConfigManager,
    adsConfig: AdsConfig,
    adControllerInfoProviderProxy: LinkedHashMap<AdControllerType, AdControllerInfoProviderProxy>
) {

    /**
     * The same instance is passed to the banner, interstitial and rewarded mediator providers, so
     * all three share one ceiling controller.
     */
    val priceCeiling: PriceCeilingController
    /**
     * Wraps the interstitial close-button config, and this same instance goes into
     * InterstitialControllerComponents.
     */
    val interstitialCloseButtonWatcher: ForceCloseConfig
    val adLoadRegistry: AdLoadRegistry
    val analyticsController: AdsAnalyticsControllerImpl
    /**
     * Holds an AdLoadPreprocessor despite the name. The same instance is set on the network
     * context and passed to all three controllers.
     */
    val adsRevenueHolder: AdLoadPreprocessor
    val bannerController: BannerControllerImpl
    val interstitialController: InterstitialControllerImpl
    val rewardedController: RewardedController

    init {
        // A Kotlin reference box whose element starts as null. It is used only by
        // AdaptersConfigConsumer in the config subscription near the end, so that consumer alone
        // decides what the box holds.
        val configUpdateState = kotlin.jvm.internal.Ref.ObjectRef<AdsConfig>()
        val mediatorNetwork = adsConfig.mediatorNetwork
        // Set on the static Analytics object before any controller is built, so the parameter is
        // in place before anything below can send events.
        Analytics.putParam("mediation", mediatorNetwork.network.networkName)
        val context: Context = di.application
        // The registry's value is read once here. AdLoadRegistry and MediationInitializer both
        // receive that object, not the registry itself.
        val fragments = FragmentRegistry(context).fragments.value
        val settings = di.settings
        priceCeiling = PriceCeilingController(adsConfig, settings)
        interstitialCloseButtonWatcher = ForceCloseConfig(adsConfig.interstitialConfig.closeButtonConfig())
        val applicationTracker = di.applicationTracker
        val connectionManager = di.connectionManager
        // This one factory is shared by the three MediatorStateTracker instances, the interstitial
        // mediator manager, the rewarded request logger and the rewarded retry strategy. All of
        // them therefore build strategies from the same connection manager and application
        // tracker.
        val retryStrategyFactory = LoadRetryStrategyFactory(connectionManager, applicationTracker)
        adLoadRegistry = AdLoadRegistry(adsConfig.testingConfig, fragments)
        val consentManager = di.consentManager
        // The instance is not stored; constructing it is the only interaction with it here.
        MediationInitializer(consentManager, mediatorNetwork, fragments)
        // Created with no source and subscribed at once, but it mirrors the interstitial
        // controller's events only near the end of init. Until then the chain below receives
        // nothing.
        val interstitialEvents = ProxyObservable<Any>()
        val clock = di.clock
        // The subscription below feeds this counter, and the same counter is also handed to the
        // interstitial controller through InterstitialControllerComponents.
        val adCounter = AdCounter()
        interstitialEvents.filter(SelectorCallback(EventMapper(0), 2))
            .subscribe(SelectorConsumer(com.adjust.sdk.h(adCounter, clock), 1))
        val scope = AdsScope.scope
        // Scoped to AdsScope.scope. FlowMetricsTracker reads from it, and the three controllers'
        // impression flows are forwarded into it at the end of init.
        val flowProxy = FlowProxy<Any>(scope)
        val metrics = di.metrics
        FlowMetricsTracker(metrics.getMetricsRepository(), flowProxy)
        // getMetricsRepository is called here and again for AdLoadPreprocessor. This local result
        // feeds only the two model factories.
        val metricsRepositoryApi = metrics.getMetricsRepository()
        val analyticsConfig = adsConfig.analyticsConfig
        val sessionTracker = di.sessionTracker

        // Built from the activity events source, the session tracker, a fresh ClockState and
        // settings, and then handed to the analytics components.
        val activityTimer = ActivityTimer(di.activityEvents, sessionTracker, ClockState(), settings)
        // DeviceInfo.isTablet is evaluated separately for each of the two model factories.
        val sessionModelFactory = SessionModelFactory(
            settings,
            sessionTracker,
            metricsRepositoryApi,
            DeviceInfo.isTablet(context),
            clock,
            TimeSource()
        )
        val interstitialModelFactory = InterstitialModelFactory(
            analyticsConfig.eventThreshold(),
            metricsRepositoryApi,
            settings,
            ImpressionIdProvider(),
            DeviceInfo.isTablet(context)
        )
        // Assigned on the global holder before the crash config below. That config's lambda reads
        // EnabledNetworks.networks when it runs, not when it is created, so a later reassignment
        // would show up in the report.
        EnabledNetworks.networks = analyticsConfig.enabledNetworks()
        // The ad crash report names the mediator and the networks.
        AdCrashObserver.instance?.sessionInfo?.config = ConfigInfo(
            { it.putString(mediatorNetwork.network.networkName, "mediation") },
            { it.putString(EnabledNetworks.networks.joinToString { n -> n.networkName }, "networks") }
        )
        val connectionInfoProvider = ConnectionInfoProvider(connectionManager)
        val resourcesInfoProvider = ResourcesInfoProvider(context.resources)
        val consentInfoHolder = ConsentInfoHolder()
        // Each consent emission reaches consentInfoHolder through the indexed wrappers.
        // CommonInfoProvider therefore reads the latest consent value rather than one fixed at
        // start.
        consentManager.consentObservable().subscribe(IndexedConsumer(IndexedFunction(consentInfoHolder, 2), 2))
        val commonInfoProvider =
            CommonInfoProvider(mediatorNetwork, connectionInfoProvider, resourcesInfoProvider, consentInfoHolder)
        // Its commonInfoProvider is read back as bannerInfo, interstitialInfo and rewardedInfo, so
        // all three ad types report through the provider built just above.
        analyticsController = AdsAnalyticsControllerImpl(
            AnalyticsComponents(
                activityTimer,
                sessionModelFactory,
                interstitialModelFactory,
                commonInfoProvider,
                analyticsConfig
            )
        )

        val activityTracker = di.activityTracker
        // One network context is shared by the request factory, the IronSource mediator and every
        // network adapter below. Its revenue holder is filled in only after AdLoadPreprocessor
        // exists.
        val adNetworkContext = AdNetworkContext(context, activityTracker, consentManager, clock)
        val threadConfig = ThreadConfig()
        // This main-thread setting is shared by MaxSdkProvider, BannerAdInfoFactory and
        // MaxBannerProvider.
        threadConfig.thread = ThreadType.MAIN
        // These static IronSource listeners are set once for the process, before the IronSource
        // mediator and adapter are created.
        IronSource.setISDemandOnlyInterstitialListener(IronSourceDemandListeners.interstitialListener)
        IronSource.setISDemandOnlyRewardedVideoListener(IronSourceDemandListeners.rewardedListener)
        // A single handler is shared by the IronSource mediator and the partner adapter.
        val ironSourceActivityHandler = IronSourceActivityHandler(activityTracker)
        // This is the AdRequestFactory, whatever the local name suggests. It goes to the banner
        // provider, to every ad type's mediator and post-bid adapters, to the interstitial and
        // rewarded controllers, and to the config-update consumer.
        val adEventSink = AdRequestFactory(
            adsConfig.maxConfig,
            adsConfig.applovinConfig,
            MaxSdkProvider(threadConfig),
            adNetworkContext
        )
        val ironSourceMediationConfig = adsConfig.ironSourceMediationConfig
        // Shared by the banner, interstitial and rewarded mediator providers, and also handed to
        // the config-update consumer.
        val ironSourceMediator = IronSourceMediator(
            IronSourceAdUnitMapper(),
            ironSourceMediationConfig,
            adNetworkContext,
            ironSourceActivityHandler
        )
        // The direct and partner adapters are built without the extra updateConfig call that each
        // adapter below receives.
        val directNetworkAdapter = DirectNetworkAdapter(adsConfig.directNetworkConfig, adNetworkContext)
        val partnerNetworkAdapter =
            PartnerNetworkAdapter(adsConfig.partnerNetworkConfig, adNetworkContext, ironSourceActivityHandler)

        // Every network adapter is created with its initial config and then receives it once more
        val bidMachineConfig = adsConfig.bidMachineConfig
        val bidMachineAdapter = BidMachineAdapter(AdNetwork.BidMachine, bidMachineConfig, adNetworkContext)
        bidMachineAdapter.updateConfig(bidMachineConfig)
        val inneractiveConfig = adsConfig.inneractiveConfig
        val inneractiveAdapter = InneractiveAdapter(AdNetwork.Inneractive, inneractiveConfig, adNetworkContext)
        inneractiveAdapter.updateConfig(inneractiveConfig)
        val ironSourceConfig = adsConfig.ironSourceConfig
        val ironSourceAdapter = IronSourceAdapter(AdNetwork.IronSource, ironSourceConfig, adNetworkContext)
        ironSourceAdapter.updateConfig(ironSourceConfig)
        val inMobiConfig = adsConfig.inMobiConfig
        val inMobiAdapter = InMobiAdapter(AdNetwork.InMobi, inMobiConfig, adNetworkContext)
        inMobiAdapter.updateConfig(inMobiConfig)
        val pubnativeConfig = adsConfig.pubnativeConfig
        val pubNativeAdapter = PubNativeAdapter(AdNetwork.PubNative, pubnativeConfig, adNetworkContext)
        pubNativeAdapter.updateConfig(pubnativeConfig)
        val googleAdManagerConfig = adsConfig.googleAdManagerConfig
        val googleAdManagerAdapter =
            GoogleAdManagerAdapter(AdNetwork.GoogleAdManager, googleAdManagerConfig, adNetworkContext)
        googleAdManagerAdapter.updateConfig(googleAdManagerConfig)
        val oguryConfig = adsConfig.oguryConfig
        val oguryAdapter = OguryAdapter(AdNetwork.Ogury, oguryConfig, adNetworkContext)
        oguryAdapter.updateConfig(oguryConfig)
        val pangleConfig = adsConfig.pangleConfig
        val tikTokAdapter = TikTokAdapter(AdNetwork.TikTok, pangleConfig, adNetworkContext)
        tikTokAdapter.updateConfig(pangleConfig)

        // One ID generator serves the banner, interstitial and rewarded trackers. The load timer
        // on the next line is shared by the interstitial mediator manager and the rewarded
        // mediator provider.
        val adIdGenerator = AdIdGenerator()
        val adLoadTimer = AdLoadTimer()
        val sessionRelayTracker = di.sessionRelayTracker
        // The session flow is collected in AdsScope.scope for as long as that scope lives. Each
        // emission goes to a SessionStartAction that holds a reference to this factory.
        SessionStartFlow(sessionRelayTracker.getSessionFlow()).onEach(SessionStartAction(this, null)).launchIn(scope)

        adsRevenueHolder = AdLoadPreprocessor(
            adsConfig,
            di.application,
            metrics.getMetricsRepository(),
            Identification.getInstance(),
            consentManager,
            CoreModule.getInstance().appLifecycleInfo(),
            di.newSessionTracker
        )
        // The networks' shown ads hand their paid values to it.
        adNetworkContext.revenueHolder = adsRevenueHolder

        // Banner
        val bannerInfo = analyticsController.commonInfoProvider
        val bannerConfig = adsConfig.bannerConfig
        val environment = di.environment
        // Each ad type gets its own state tracker, built from its own mediator settings and
        // settings section, together with the shared session relay tracker and retry factory.
        val bannerStateTracker = MediatorStateTracker(
            bannerConfig.mediatorConfig().settings(),
            sessionRelayTracker,
            settings.bannerSettings,
            BannerLog,
            retryStrategyFactory
        )
        val bannerAdInfoFactory = BannerAdInfoFactory(settings, clock, bannerInfo, threadConfig)
        val bannerTracker = BannerTracker(adIdGenerator, bannerAdInfoFactory)
        val bannerResources = context.resources
        // The holder is given the application context before BannerLayoutProvider receives it.
        val contextHolder = ContextHolder()
        contextHolder.context = context
        val bannerLayoutProvider = BannerLayoutProvider(bannerConfig, bannerResources, contextHolder)
        val bannerPositionHolder = BannerPositionHolder()
        // Starts empty so MaxBannerProvider can take it before the banner controller exists. It
        // mirrors bannerController.adEvents once the controller is built.
        val bannerAdEvents = ProxyObservable<Any>()
        val maxBannerProvider = MaxBannerProvider(
            threadConfig,
            settings,
            clock,
            bannerTracker,
            adEventSink,
            bannerAdEvents,
            applicationTracker
        )
        val bannerMediator = BannerMediator(bannerAdInfoFactory, bannerLayoutProvider, maxBannerProvider)
        // Unlike the rewarded one, the banner retry strategy is built directly from its timeouts
        // rather than through retryStrategyFactory.
        val bannerRetryStrategy = LoadRetryStrategy(bannerConfig.retryTimeouts(), connectionManager, applicationTracker)
        // A single timer is shared by the regular holder and the banner controller.
        val refreshTimer = RefreshTimer()
        val bannerMediatorManager = BannerMediatorManager(
            bannerConfig.mediatorConfig(),
            BannerMediatorProvider(bannerMediator, adEventSink, ironSourceMediator, directNetworkAdapter, priceCeiling)
        )
        // The primary banner post-bid tracker reports to the static Analytics object.
        val bannerDalvaVelTracker = DalvaVelTracker(AdType.BANNER, clock, Analytics, null)
        val bannerDalvaVelConfig = bannerConfig.dalvaVelConfig()
        // SourceFactory.create is called twice with identical arguments. This result goes only to
        // the primary manager, and the second call's result goes only to the fallback manager.
        val bannerDalvaVelAdapters = SourceFactory.create(
            bannerMediator,
            partnerNetworkAdapter,
            bidMachineAdapter,
            inMobiAdapter,
            pubNativeAdapter,
            googleAdManagerAdapter,
            inneractiveAdapter,
            ironSourceAdapter,
            directNetworkAdapter,
            oguryAdapter,
            adEventSink,
            tikTokAdapter
        )
        val bannerDalvaVelManager =
            DalvaVelManager(bannerDalvaVelTracker, bannerDalvaVelAdapters, bannerDalvaVelConfig, DalvaVelDefaults)
        // Fallback post-bid results are tracked by BannerFallbackTracker, not DalvaVelTracker.
        val bannerFallbackTracker = BannerFallbackTracker()
        // This is the same call as bannerDalvaVelConfig above, so both banner post-bid managers
        // start from the banner config's post-bid section.
        val fallbackDalvaVelConfig = bannerConfig.dalvaVelConfig()
        val fallbackDalvaVelAdapters = SourceFactory.create(
            bannerMediator,
            partnerNetworkAdapter,
            bidMachineAdapter,
            inMobiAdapter,
            pubNativeAdapter,
            googleAdManagerAdapter,
            inneractiveAdapter,
            ironSourceAdapter,
            directNetworkAdapter,
            oguryAdapter,
            adEventSink,
            tikTokAdapter
        )
        val fallbackDalvaVelManager =
            DalvaVelManager(bannerFallbackTracker, fallbackDalvaVelAdapters, fallbackDalvaVelConfig, DalvaVelDefaults)
        // The regular holder receives the mediator manager, the primary post-bid manager and the
        // refresh timer.
        val regularBannerControllerHolder = RegularBannerControllerHolder(
            clock,
            settings,
            bannerConfig,
            bannerMediatorManager,
            bannerDalvaVelManager,
            bannerTracker,
            bannerLayoutProvider,
            bannerPositionHolder,
            bannerStateTracker,
            refreshTimer
        )
        // This holder receives only the fallback manager, with no mediator manager, position
        // holder or refresh timer. It shares the tracker, layout provider and state tracker with
        // the regular holder.
        val dalvaVelBannerControllerHolder = PostBidBannerControllerHolder(
            clock,
            settings,
            bannerConfig,
            fallbackDalvaVelManager,
            bannerTracker,
            bannerLayoutProvider,
            bannerStateTracker
        )
        // Starts from the banner config's enabled flag and logs through BannerLog.
        val bannerEnabledState = AdsEnabledState(bannerConfig.isEnabled, BannerLog)
        // Receives both holders and both post-bid managers, and shares the load preprocessor with
        // the other two controllers.
        bannerController = BannerControllerImpl(
            BannerControllerComponents(
                applicationTracker,
                bannerConfig,
                activityTracker,
                sessionTracker,
                connectionManager,
                bannerMediatorManager,
                bannerDalvaVelManager,
                fallbackDalvaVelManager,
                bannerTracker,
                bannerRetryStrategy,
                bannerEnabledState,
                environment,
                bannerLayoutProvider,
                regularBannerControllerHolder,
                dalvaVelBannerControllerHolder,
                bannerPositionHolder,
                bannerStateTracker,
                refreshTimer,
                adsRevenueHolder
            )
        )
        // Closes the loop opened at bannerAdEvents: from here on, MaxBannerProvider sees the
        // controller's ad events.
        bannerAdEvents.mirrorSource(bannerController.adEvents)
        // Registered only if the map already has a BANNER entry.
        adControllerInfoProviderProxy[AdControllerType.BANNER]?.setProvider(bannerController)

        // Interstitial
        val interstitialInfo = analyticsController.commonInfoProvider
        val interstitialConfig = adsConfig.interstitialConfig
        val newSessionTracker = di.newSessionTracker
        val counterStorage = di.counterStorage
        val userSettings = di.userSettings
        val appInfo = di.appInfo
        val interstitialStateTracker = MediatorStateTracker(
            interstitialConfig.mediatorConfig().settings(),
            sessionRelayTracker,
            settings.interstitialSettings,
            InterstitialLog,
            retryStrategyFactory
        )
        val interstitialAdInfoFactory = InterstitialAdInfoFactory(settings, clock, interstitialInfo)
        val interstitialRequestLogger = InterstitialRequestLogger(
            connectionManager,
            activityTracker,
            sessionTracker,
            applicationTracker,
            interstitialAdInfoFactory
        )
        // Logs requests through interstitialRequestLogger, and shares the load timer and retry
        // factory with the rewarded side.
        val interstitialMediatorManager = InterstitialMediatorManager(
            interstitialRequestLogger,
            adEventSink,
            ironSourceMediator,
            directNetworkAdapter,
            priceCeiling,
            adLoadTimer,
            retryStrategyFactory
        )
        // Each interstitial wrapper takes one of the shared base adapters; the MAX wrapper takes
        // the request factory instead.
        val partnerInterstitialAdapter = PartnerInterstitialAdapter(partnerNetworkAdapter)
        val bidMachineInterstitialAdapter = BidMachineInterstitialAdapter(bidMachineAdapter)
        val inneractiveInterstitialAdapter = InneractiveInterstitialAdapter(inneractiveAdapter)
        val ironSourceInterstitialAdapter = IronSourceInterstitialAdapter(ironSourceAdapter)
        val inMobiInterstitialAdapter = InMobiInterstitialAdapter(inMobiAdapter)
        val pubNativeInterstitialAdapter = PubNativeInterstitialAdapter(pubNativeAdapter)
        val googleAdManagerInterstitialAdapter = GoogleAdManagerInterstitialAdapter(googleAdManagerAdapter)
        val directInterstitialAdapter = DirectInterstitialAdapter(directNetworkAdapter)
        val maxInterstitialAdapter = MaxInterstitialAdapter(adEventSink)
        val oguryInterstitialAdapter = OguryInterstitialAdapter(oguryAdapter)
        val tikTokInterstitialAdapter = TikTokInterstitialAdapter(tikTokAdapter)
        // Bundles eleven interstitial wrappers with the request logger for the interstitial
        // controller.
        val interstitialDalvaVelAdapters = InterstitialDalvaVelAdapters(
            interstitialRequestLogger,
            partnerInterstitialAdapter,
            bidMachineInterstitialAdapter,
            inneractiveInterstitialAdapter,
            ironSourceInterstitialAdapter,
            inMobiInterstitialAdapter,
            pubNativeInterstitialAdapter,
            googleAdManagerInterstitialAdapter,
            oguryInterstitialAdapter,
            maxInterstitialAdapter,
            directInterstitialAdapter,
            tikTokInterstitialAdapter
        )
        // promoHolder.get() is called separately for the interstitial promo provider, the rewarded
        // promo provider and the main promo provider.
        val promoHolder = Promo.instanceHolder
        val interstitialPromoManager = InterstitialPromoManager(
            interstitialConfig.promoConfig(),
            InterstitialPromoProvider(PromoAdProvider(promoHolder.get(), clock, sessionTracker)),
            sessionTracker,
            settings
        )
        val networkChecker = NetworkChecker(connectionManager)
        // These session stats feed both the session rule and the connection rule.
        val sessionStats = SessionStats(context, appInfo, sessionTracker, newSessionTracker)
        val interstitialRuleSet = InterstitialRuleSet(
            context,
            userSettings,
            appInfo,
            networkChecker,
            SessionRule(sessionStats),
            ConnectionRule(sessionStats, connectionManager),
            InterstitialInfoRule(interstitialInfo)
        )
        val interstitialEnabledState = AdsEnabledState(interstitialConfig.isEnabled, InterstitialLog)
        val interstitialTracker = InterstitialTracker(adIdGenerator, interstitialAdInfoFactory)
        val interstitialCallbacks = RewardedCallbacks()
        // Both limiters read and write through the same counter storage.
        val frequencyLimiter = FrequencyLimiter(interstitialConfig.frequencyConfig(), counterStorage)
        val sessionLimiter = SessionLimiter(interstitialConfig.sessionThreshold(), counterStorage, sessionTracker)
        interstitialController = InterstitialControllerImpl(
            InterstitialControllerComponents(
                interstitialEnabledState,
                retryStrategyFactory,
                interstitialConfig,
                interstitialMediatorManager,
                interstitialDalvaVelAdapters,
                interstitialPromoManager,
                interstitialTracker,
                adCounter,
                interstitialCallbacks,
                clock,
                applicationTracker,
                activityTracker,
                connectionManager,
                settings,
                environment,
                frequencyLimiter,
                sessionLimiter,
                interstitialRuleSet,
                interstitialCloseButtonWatcher,
                interstitialStateTracker,
                adEventSink,
                adsRevenueHolder
            )
        )
        // Registered only if the map already has an INTERSTITIAL entry.
        adControllerInfoProviderProxy[AdControllerType.INTERSTITIAL]?.setProvider(interstitialController)

        // Rewarded
        val rewardedInfo = analyticsController.commonInfoProvider
        val rewardedConfig = adsConfig.rewardedConfig
        // Also wrapped in TaggedStateLogger below, so rewarded state changes are logged with the
        // "[Rewarded]" tag.
        val rewardedStateTracker = MediatorStateTracker(
            rewardedConfig.mediatorConfig().settings(),
            sessionRelayTracker,
            settings.rewardedSettings,
            RewardedLog,
            retryStrategyFactory
        )
        val rewardedAdInfoFactory = RewardedAdInfoFactory(settings, clock, rewardedInfo)
        val rewardedRequestLogger = RewardedRequestLogger(
            connectionManager,
            activityTracker,
            sessionTracker,
            applicationTracker,
            rewardedAdInfoFactory,
            retryStrategyFactory
        )
        val rewardedMediatorManager = RewardedMediatorManager(
            rewardedConfig.mediatorConfig(),
            RewardedMediatorProvider(
                rewardedRequestLogger,
                adEventSink,
                ironSourceMediator,
                directNetworkAdapter,
                priceCeiling,
                adLoadTimer
            )
        )
        val rewardedDalvaVelTracker = DalvaVelTracker(AdType.REWARDED, clock, Analytics, null)
        val rewardedDalvaVelConfig = rewardedConfig.dalvaVelConfig()
        // Nine wrappers, with no PubNative or direct rewarded wrapper, unlike the interstitial
        // set.
        val rewardedDalvaVelAdapters = RewardedDalvaVelAdapters(
            rewardedRequestLogger,
            PartnerRewardedAdapter(partnerNetworkAdapter),
            BidMachineRewardedAdapter(bidMachineAdapter),
            IronSourceRewardedAdapter(ironSourceAdapter),
            InMobiRewardedAdapter(inMobiAdapter),
            GoogleAdManagerRewardedAdapter(googleAdManagerAdapter),
            InneractiveRewardedAdapter(inneractiveAdapter),
            OguryRewardedAdapter(oguryAdapter),
            MaxRewardedAdapter(adEventSink),
            TikTokRewardedAdapter(tikTokAdapter)
        )
        // Unlike the banner DalvaVelManager, this manager is given its AdType explicitly.
        val rewardedDalvaVelManager = RewardedDalvaVelManager(
            AdType.REWARDED,
            rewardedDalvaVelTracker,
            rewardedDalvaVelAdapters,
            rewardedDalvaVelConfig,
            DalvaVelDefaults
        )
        val rewardedPromoManager =
            RewardedPromoManager(RewardedPromoProvider(PromoAdProvider(promoHolder.get(), clock, sessionTracker)))
        val rewardedEnabledState = AdsEnabledState(rewardedConfig.isEnabled, RewardedLog)
        val rewardedStateLogger = TaggedStateLogger(RewardedLog, "[Rewarded]", rewardedStateTracker)
        // Built through the shared factory from the rewarded config's timeouts.
        val rewardedRetryStrategy = retryStrategyFactory.create(rewardedConfig.retryTimeouts())
        val rewardedTracker = RewardedTracker(rewardedAdInfoFactory, adIdGenerator)
        val rewardedCallbacks = RewardedCallbacks()
        rewardedController = RewardedController(
            RewardedControllerComponents(
                rewardedEnabledState,
                rewardedStateLogger,
                rewardedRetryStrategy,
                rewardedConfig,
                rewardedMediatorManager,
                rewardedDalvaVelManager,
                rewardedPromoManager,
                rewardedTracker,
                rewardedCallbacks,
                connectionManager,
                clock,
                activityTracker,
                applicationTracker,
                environment,
                settings,
                rewardedStateTracker,
                adEventSink,
                adsRevenueHolder
            )
        )
        adControllerInfoProviderProxy[AdControllerType.REWARDED]?.setProvider(rewardedController)
        // The cast throws ClassCastException if promoHolder holds any other implementation. The
        // provider is set only if a PROMO_MAIN entry exists.
        adControllerInfoProviderProxy[AdControllerType.PROMO_MAIN]
            ?.setProvider(MainPromoInfoProvider(promoHolder.get() as PromoApiImpl))

        // Not stored; constructing it is its only use here.
        SessionActivityObserver(activityTracker, sessionTracker)

        // Apply config updates to the config holder and all network adapters
        val configUpdater = AdsConfigUpdater(adsConfig)
        // hide() exposes the manager's state stream as a plain Observable. skipWhile drops leading
        // emissions while the predicate built around the initial adsConfig holds, and passes every
        // later one. observeOn moves the rest of the chain onto the Android main thread.
        val configUpdates = configManager.configState.hide()
            .skipWhile(SelectorCallback(FunctionDispatcher(adsConfig, 5), 7))
            .observeOn(AndroidSchedulers.mainThread())
        // Only emissions that pass the updater's filter reach the consumer, which passes each one
        // on to the request factory, the IronSource mediator and the adapters listed in its
        // arguments.
        configUpdates.filter(SelectorCallback(ConfigAction(configUpdater, 6), 11))
            .subscribe(
                SelectorConsumer(
                    AdaptersConfigConsumer(
                        configUpdateState,
                        this,
                        adEventSink,
                        ironSourceMediator,
                        partnerNetworkAdapter,
                        bidMachineAdapter,
                        inneractiveAdapter,
                        ironSourceAdapter,
                        inMobiAdapter,
                        pubNativeAdapter,
                        googleAdManagerAdapter,
                        tikTokAdapter
                    ),
                    3
                )
            )
        // From here on, the interstitial controller's events reach the adCounter chain that was
        // set up on interstitialEvents.
        interstitialEvents.mirrorSource(interstitialController.eventTracker.events)

        // Restart forwarding of the controllers' impression flows into the shared proxy
        val impressionFlows = arrayOf(
            bannerController.impressionFlow,
            interstitialController.impressionFlow,
            rewardedController.impressionFlow
        )
        val jobs = flowProxy.jobs
        // Any jobs the proxy already holds are cancelled and the list is cleared first. After
        // that, forwarding runs only through the jobs added below.
        for (job in jobs) {
            job.cancel(null)
        }
        jobs.clear()
        for (source in impressionFlows) {
            // Each source gets its own SourceForwardJob and runs in the proxy's scope. The
            // returned job is kept in the list so a later restart can cancel it.
            jobs.add(source.onEach(SourceForwardJob(flowProxy)::invoke).launchIn(flowProxy.scope))
        }
    }
}
