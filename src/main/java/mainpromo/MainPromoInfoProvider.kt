package mainpromo

import th.LanviTecSdkImpl

/** The main promo's info, for the PROMO_MAIN controller-info proxy. */
internal class MainPromoInfoProvider(promo: LanviTecSdkImpl)
