/*
 * Describes one ad impression, and AdImpression is the data class that implements it. Provider and
 * network are nullable, while type, id and creative are always set.
 */
package impression

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdProvider
import com.lorrafen.ads.AdType

/**
 * What is known of one ad impression: its format, id, source and creative.
 */
interface AdImpressionInfo {
    val type: AdType
    val impressionId: String
    val provider: AdProvider?
    val network: AdNetwork?
    val creativeId: String
}

data class AdImpression(
    override val type: AdType,
    override val impressionId: String,
    override val provider: AdProvider?,
    override val network: AdNetwork?,
    override val creativeId: String
) : AdImpressionInfo
