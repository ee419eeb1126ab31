/*
 * Holds one immutable snapshot of all ad settings as a data class implementing AdsConfig, so
 * equality, hashCode and copy all come from the constructor values. Most network entries are
 * narrowed to the imported implementation classes, while maxConfig, melveLixConfig, bannerConfig
 * and rewardedConfig keep the interface's declared types. The interface's default getters
 * ironSourceMediationConfig, partnerNetworkConfig and directNetworkConfig are not overridden, so
 * they return this object's melveLixConfig, adMobConfig and amazonConfig.
 */
package ads.config

import admob.AdMobConfigImpl
import ads.config2.PubnativeConfigImpl
import adsanalytics.AnalyticsConfigImpl
import amazon.AmazonConfigImpl
import applovin.AppLovinConfigImpl
import applovin.MaxConfig
import banner.BannerConfig
import bidmachine.BidMachineConfigImpl
import com.lorrafen.ads.Mediator
import googleadmanager.GoogleAdManagerConfigImpl
import inmobi.InMobiConfigImpl
import inneractive.InneractiveConfigImpl
import interstitial.InterstitialConfigImpl
import ironsource.IronSourceConfigImpl
import ironsource.LevelPlayConfig
import liftoff.LiftOffConfigImpl
import ogury.OguryConfigImpl
import pangle.PangleConfigImpl
import rewarded.RewardedConfig
import testing.TestingConfigImpl

/**
 * Internal visibility keeps construction inside this module; other modules only see the AdsConfig
 * interface.
 */
internal data class AdsConfigImpl(

    override val isEnabled: Boolean,

    override val mediatorNetwork: Mediator,

    override val maxConfig: MaxConfig,
    override val melveLixConfig: LevelPlayConfig,

    override val adMobConfig: AdMobConfigImpl,
    override val amazonConfig: AmazonConfigImpl,
    override val bidMachineConfig: BidMachineConfigImpl,
    override val ironSourceConfig: IronSourceConfigImpl,
    override val inMobiConfig: InMobiConfigImpl,
    override val liftOffConfig: LiftOffConfigImpl,
    override val pubnativeConfig: PubnativeConfigImpl,
    override val googleAdManagerConfig: GoogleAdManagerConfigImpl,
    override val inneractiveConfig: InneractiveConfigImpl,
    override val oguryConfig: OguryConfigImpl,
    override val applovinConfig: AppLovinConfigImpl,
    override val pangleConfig: PangleConfigImpl,

    override val bannerConfig: BannerConfig,
    override val interstitialConfig: InterstitialConfigImpl,
    override val rewardedConfig: RewardedConfig,

    override val analyticsConfig: AnalyticsConfigImpl,
    override val testingConfig: TestingConfigImpl

) : AdsConfig
