/*
 * Reads the campaign from the SDK holder; null when the holder has no state or no campaign.
 */
package loader

import ii.LanviTecCampaign
import th.LanviTecSdkImpl

/**
 * Gives the campaign that the SDK holds, if any.
 */
internal class CrossPromoLoader(private val holder: LanviTecSdkImpl.Holder) {
    fun campaign(): LanviTecCampaign? = holder.state?.campaign
}
