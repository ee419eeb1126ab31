package ads.config

import admob.AdMobConfig
import ads.config2.AdNetworkConfig
import adsanalytics.AnalyticsConfig
import amazon.AmazonConfig
import applovin.AppLovinConfig
import applovin.MaxConfig
import banner.BannerConfig
import bidmachine.BidMachineConfig
import com.lorrafen.ads.Mediator
import googleadmanager.GoogleAdManagerConfig
import inmobi.InMobiConfig
import inneractive.InneractiveConfig
import interstitial.InterstitialConfig
import ironsource.IronSourceConfig
import ironsource.LevelPlayConfig
import liftoff.LiftOffConfig
import ogury.OguryConfig
import pangle.PangleConfig
import rewarded.RewardedConfig
import testing.TestingConfig

/**
 * Read-only view of the whole ads setup: mediator choice, per-network settings, per-format
 * settings, analytics and testing. CallbackAdapter kind 0 passes one instance to every config
 * provider of AdsConfigManager through applyConfig.
 */
interface AdsConfig {

    /**
     * Whether ads are enabled.
     */
    val isEnabled: Boolean

    /**
     * Mediator network.
     */
    val mediatorNetwork: Mediator

    /**
     * Settings for MAX mediation.
     */
    val maxConfig: MaxConfig

    /**
     * Settings for MelveLix.
     */
    val melveLixConfig: LevelPlayConfig

    /** The ironSource mediation (LevelPlay) settings. */
    val ironSourceMediationConfig: LevelPlayConfig get() = melveLixConfig

    /**
     * Settings for AdMob.
     */
    val adMobConfig: AdMobConfig

    /** The partner network's settings (AdMob). */
    val partnerNetworkConfig: AdMobConfig get() = adMobConfig

    /**
     * Settings for Amazon.
     */
    val amazonConfig: AmazonConfig

    /** The direct network's settings (Amazon). */
    val directNetworkConfig: AmazonConfig get() = amazonConfig

    /**
     * Settings for BidMachine.
     */
    val bidMachineConfig: BidMachineConfig

    /**
     * Settings for ironSource.
     */
    val ironSourceConfig: IronSourceConfig

    /**
     * Settings for InMobi.
     */
    val inMobiConfig: InMobiConfig

    /**
     * Settings for Liftoff.
     */
    val liftOffConfig: LiftOffConfig

    /**
     * Settings for Pubnative.
     */
    val pubnativeConfig: AdNetworkConfig

    /**
     * Settings for Google Ad Manager.
     */
    val googleAdManagerConfig: GoogleAdManagerConfig

    /**
     * Settings for Inneractive.
     */
    val inneractiveConfig: InneractiveConfig

    /**
     * Settings for Ogury.
     */
    val oguryConfig: OguryConfig

    /**
     * Settings for AppLovin.
     */
    val applovinConfig: AppLovinConfig

    /**
     * Settings for Pangle.
     */
    val pangleConfig: PangleConfig

    /**
     * Settings for banner ads.
     */
    val bannerConfig: BannerConfig

    /**
     * Settings for interstitial ads.
     */
    val interstitialConfig: InterstitialConfig

    /**
     * Settings for rewarded ads.
     */
    val rewardedConfig: RewardedConfig

    /**
     * Settings for analytics.
     */
    val analyticsConfig: AnalyticsConfig

    /**
     * Settings for ads testing.
     */
    val testingConfig: TestingConfig
}
