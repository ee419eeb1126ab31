/*
 * Supplies the banner ad unit map from the DTO's mediator network section for the shared network
 * config build.
 */
package app.mediation

import app.dto.ConfigDto
import com.lorrafen.ads.AdType
import java.util.NavigableMap

internal class BannerNetworkConfig(adType: AdType) : AbstractNetworkConfig(adType) {
    /**
     * Returns null if the DTO or any section along the chain is null.
     */
    override fun getNetworkMap(dto: ConfigDto?): NavigableMap<Double, String>? {
        return dto
            ?.adsConfig
            ?.mediator
            ?.network
            ?.bannerAdUnits
    }
}
