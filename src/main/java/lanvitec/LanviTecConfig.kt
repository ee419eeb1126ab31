package lanvitec

import ii.LanviTecCampaign

/**
 * The parsed config_lanvitec: whether cross-promo is on, and its campaigns.
 */
class LanviTecConfig(val enabled: Boolean, val campaigns: List<LanviTecCampaign>?)
