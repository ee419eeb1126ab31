package ironsourcemapping

import com.ironsource.mediationsdk.IronSource
import com.lorrafen.ads.AdType

/** The ironSource ad unit of each ad format. */
class IronSourceAdUnitMapper {
    fun map(adType: AdType): IronSource.AD_UNIT = when (adType) {
        AdType.BANNER -> IronSource.AD_UNIT.BANNER
        AdType.INTERSTITIAL -> IronSource.AD_UNIT.INTERSTITIAL
        AdType.REWARDED -> IronSource.AD_UNIT.REWARDED_VIDEO
    }
}
