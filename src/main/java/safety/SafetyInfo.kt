/*
 * Describes the ad on screen for the ad-safety report, as an interface plus a data-class carrier
 * of its six values.
 */
package safety

import com.lorrafen.ads.AdNetwork
import safetyid.SafetyId

/**
 * The ad on screen, as the ad-safety report names it.
 */
interface SafetyInfo {
    val id: SafetyId
    val adType: String
    val creativeId: String
    val adSource: String
    val adNetwork: AdNetwork
    val networkPlacement: String
}

/**
 * Equality and hashing cover all six values.
 */
data class SafetyInfoV1Data(
    override val id: SafetyId,
    override val adType: String,
    override val creativeId: String,
    override val adSource: String,
    override val adNetwork: AdNetwork,
    override val networkPlacement: String
) : SafetyInfo
