/*
 * Maps a config DTO to a NetworkConfig for one ad type, with the network fixed to PubNative.
 * Subclasses choose which ad unit map to read. buildConfig turns that map into a tree map,
 * computes the enabled flag, and builds the ad type config from the DTO's network section.
 */
package app.mediation

import app.dto.ConfigDto
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import mediator.BaseMediatorConfigMapper
import mediator.createAdTypeConfig
import rewardedmediator.MediatorConfig
import networkconfig.NetworkConfig
import util.toTreeMap
import java.util.NavigableMap

internal abstract class AbstractNetworkConfig(
    override val adType: AdType,
) : BaseMediatorConfigMapper<NetworkConfig>() {

    override val adNetwork: AdNetwork = AdNetwork.PubNative

    abstract fun getNetworkMap(dto: ConfigDto?): NavigableMap<Double, String>?

    fun buildConfig(dto: ConfigDto?, mediatorConfig: MediatorConfig): NetworkConfig {
        val networkMap = getNetworkMap(dto).toTreeMap()

        val isEnabled = isNetworkEnabled(dto, mediatorConfig, networkMap)
        // A null DTO or any missing link in the chain yields null here, and that null is passed on
        // to createAdTypeConfig.
        val networkDto = dto
            ?.adsConfig
            ?.mediator
            ?.network
        val adTypeConfig = createAdTypeConfig(dto, networkDto, adType)

        return NetworkConfig(
            networkMap,
            adTypeConfig,
            isEnabled,
        )
    }
}
