/*
 * Subclasses name one ad type and one network. isNetworkEnabled then combines the network's remote
 * switch, the format mediator's setting and whether the ad-unit map is empty. The top-level
 * createAdTypeConfig builds the post-bid config, which takes the lowest key of a NavigableMap of
 * ad units as its floor.
 */
package mediator

import app.dto.ConfigDto
import app.dto.MediatorNetworkDto
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import dalvavel.AuctionConfig
import dalvavel.DalvaVelConfig
import dalvavel.DalvaVelConfigImpl
import rewardedmediator.MediatorConfig
import java.util.NavigableMap

/**
 * Builds one network's config for one ad type from the remote config, as the format's mediator allows.
 */
abstract class BaseMediatorConfigMapper<T> {
    abstract val adType: AdType
    abstract val adNetwork: AdNetwork

    /** On when the network is on in the remote config, the format's mediator is on, and the network has ad units. */
    fun isNetworkEnabled(dto: ConfigDto?, mediatorConfig: MediatorConfig, networkMap: NavigableMap<Double, String>): Boolean =
        dto?.adsConfig?.networks?.get(adNetwork.networkName)?.enabled == true &&
            mediatorConfig.settings.isEnabled && networkMap.isNotEmpty()
}

/** The format's post-bid settings: on with the format, its floor the lowest price the network has an ad unit for. */
fun createAdTypeConfig(dto: ConfigDto?, networkDto: MediatorNetworkDto?, adType: AdType): DalvaVelConfig {
    val ads = dto?.adsConfig
    // For example, bannerAdUnits {0.5:"a", 1.2:"b"} gives a floor of 0.5, and an absent map gives
    // 0.0. Rewarded never has a map here, so its floor is always 0.0. A missing format section
    // means the config is off.
    val (format, adUnits) = when (adType) {
        AdType.BANNER -> ads?.banner to networkDto?.bannerAdUnits
        AdType.INTERSTITIAL -> ads?.interstitial to networkDto?.interstitialAdUnits
        AdType.REWARDED -> ads?.rewarded to null
    }
    return DalvaVelConfigImpl(format?.enabled == true, AuctionConfig(adUnits?.firstEntry()?.key ?: 0.0, 0))
}
