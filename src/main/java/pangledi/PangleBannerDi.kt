package pangledi

import bannerdi.BannerDi
import dalvavel.DalvaVelBannerDi
import pangle.banner.PangleBidder

/**
 * What the Pangle banner loader is built with.
 */
class PangleBannerDi(val dalvaVelDi: DalvaVelBannerDi<PangleBidder>, val bannerDi: BannerDi)
