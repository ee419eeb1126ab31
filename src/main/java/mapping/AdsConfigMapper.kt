/*
 * Turns the remote ConfigDto into one AdsConfigImpl. It does this by looking up each network's DTO
 * by its networkName in the networks map. A null DTO, a null ads section or a missing network all
 * give the same result as a false switch. Mediator choice, post-bid flags and placements are
 * worked out here first and then passed into the nested configs.
 */
package mapping

import admob.AdMobConfigImpl
import ads.config.AdsConfig
import ads.config.AdsConfigImpl
import ads.config.MultiPlacementConfig
import ads.config2.PubnativeConfigImpl
import adsanalytics.AnalyticsConfigImpl
import amazon.AmazonConfigImpl
import app.dto.AdFormatDto
import app.dto.AdNetworkDto
import app.dto.ConfigDto
import applovin.AppLovinConfigImpl
import applovin.MaxConfig
import banner.BannerConfig
import bidmachine.BidMachineConfigImpl
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.Mediator
import config3.ConfigMapper
import dalvavel.AuctionConfig
import dalvavel.DalvaVelConfigImpl
import googleadmanager.GoogleAdManagerConfigImpl
import inmobi.InMobiConfigImpl
import inneractive.InneractiveConfigImpl
import interstitial.InterstitialConfigImpl
import ironsource.IronSourceConfigImpl
import ironsource.LevelPlayConfig
import java.util.TreeMap
import liftoff.LiftOffConfigImpl
import ogury.OguryConfigImpl
import pangle.PangleConfigImpl
import pangle.PangleDalvaVelConfigImpl
import rewarded.RewardedConfig
import testing.TestingConfigImpl

/**
 * Reads the ads config from the remote config; what is missing is off, LevelPlay the mediator.
 */
class AdsConfigMapper : ConfigMapper<AdsConfig> {

    /**
     * Never returns null and never throws on missing data. A null dto gives a fully disabled
     * config: every switch is false, the lists are empty and the placements are
     * MultiPlacementConfig.EMPTY.
     */
    override fun map(dto: ConfigDto?): AdsConfig {
        val ads = dto?.adsConfig
        val networks = ads?.networks.orEmpty()
        // A network counts as on only when its entry exists and enabled is exactly true. An entry
        // with enabled null, for example {"inmobi": {enabled: null}}, counts as off.
        fun on(network: AdNetwork) = networks[network.networkName]?.enabled == true
        // The name match is exact and case-sensitive. Only "max" selects ApplovinMaxMediator;
        // "MAX", any other name or a missing mediator selects MelveLixMediator.
        val mediator = if (ads?.mediator?.name == "max") Mediator.ApplovinMaxMediator else Mediator.MelveLixMediator
        // The PubNative and TikTok DTOs are kept so their tokens, post-bid flags and banner ad
        // units can be read. Their on/off state still comes from on().
        val pubnative = networks[AdNetwork.PubNative.networkName]
        val pangle = networks[AdNetwork.TikTok.networkName]
        // A format's post-bid runs when a network that is on bids after the mediator for it.
        fun dalvaVel(format: (AdNetworkDto) -> Boolean?) = DalvaVelConfigImpl(networks.values.any { it.enabled == true && format(it) == true })
        // Exactly one of maxConfig and melveLixConfig is enabled. The format-wide post-bid flags
        // come from dalvaVel: with A{enabled, banner=true} and B{disabled, interstitial=true},
        // banner post-bid is on and interstitial post-bid is off. PubNative's own flags ignore its
        // switch, while Pangle's banner post-bid also needs TikTok to be on. Pangle always gets
        // AuctionConfig(0.0, 0), and an empty TreeMap when it has no banner ad units. The
        // analytics config lists the networks that are on, passed through AdNetwork.fromString.
        return AdsConfigImpl(
            isEnabled = ads?.enabled == true,
            mediatorNetwork = mediator,
            maxConfig = MaxConfig(mediator == Mediator.ApplovinMaxMediator),
            melveLixConfig = LevelPlayConfig(mediator == Mediator.MelveLixMediator),
            adMobConfig = AdMobConfigImpl(on(AdNetwork.AdMobMediation)),
            amazonConfig = AmazonConfigImpl(on(AdNetwork.Amazon), networks[AdNetwork.Amazon.networkName]?.slots.orEmpty()),
            bidMachineConfig = BidMachineConfigImpl(on(AdNetwork.BidMachine)),
            ironSourceConfig = IronSourceConfigImpl(on(AdNetwork.IronSource)),
            inMobiConfig = InMobiConfigImpl(on(AdNetwork.InMobi)),
            liftOffConfig = LiftOffConfigImpl(on(AdNetwork.Vungle)),
            pubnativeConfig = PubnativeConfigImpl(
                on(AdNetwork.PubNative),
                pubnative?.appToken.orEmpty(),
                DalvaVelConfigImpl(pubnative?.dalvaVelBanner == true),
                DalvaVelConfigImpl(pubnative?.dalvaVelInterstitial == true)
            ),
            googleAdManagerConfig = GoogleAdManagerConfigImpl(on(AdNetwork.GoogleAdManager)),
            inneractiveConfig = InneractiveConfigImpl(on(AdNetwork.Inneractive)),
            oguryConfig = OguryConfigImpl(on(AdNetwork.Ogury)),
            applovinConfig = AppLovinConfigImpl(on(AdNetwork.AppLovin)),
            pangleConfig = PangleConfigImpl(
                on(AdNetwork.TikTok),
                PangleDalvaVelConfigImpl(
                    on(AdNetwork.TikTok) && pangle?.dalvaVelBanner == true,
                    pangle?.appToken.orEmpty(),
                    pangle?.bannerAdUnits ?: TreeMap(),
                    AuctionConfig(0.0, 0)
                )
            ),
            bannerConfig = BannerConfig(ads?.banner?.enabled == true, placements(ads?.banner), dalvaVel { it.dalvaVelBanner }),
            interstitialConfig = InterstitialConfigImpl(
                ads?.interstitial?.enabled == true,
                placements(ads?.interstitial),
                dalvaVel { it.dalvaVelInterstitial }
            ),
            rewardedConfig = RewardedConfig(ads?.rewarded?.enabled == true, placements(ads?.rewarded)),
            analyticsConfig = AnalyticsConfigImpl(ads?.enabled == true, networks.filterValues { it.enabled == true }.keys.map(AdNetwork::fromString)),
            testingConfig = TestingConfigImpl(ads?.testMode == true)
        )
    }

    /**
     * A null format gives MultiPlacementConfig.EMPTY. Otherwise the second argument is true only
     * when defaultAdUnit is non-null, and the third argument falls back to "" when it is null.
     */
    private fun placements(format: AdFormatDto?): MultiPlacementConfig = format?.let {
        MultiPlacementConfig(it.enabled == true, it.defaultAdUnit != null, it.defaultAdUnit.orEmpty(), it.placements.orEmpty())
    } ?: MultiPlacementConfig.EMPTY
}
