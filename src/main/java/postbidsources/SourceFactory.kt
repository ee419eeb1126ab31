package postbidsources

import bannerdi.BannerDi
import bannerdi.BannerProviders
import bidadapter.BidAdapter
import bidproviderdi.BidProviderDi
import com.lorrafen.ads.AdNetwork
import dalvavel.AuctionConfig
import dalvavel.DalvaVelBannerDi
import java.util.TreeMap
import pangle.PangleDalvaVelConfigImpl
import pangle.banner.PangleBannerLoader
import pangle.banner.PangleBidder
import pangledi.PangleBannerDi
import tiktok.TikTokAdapter

/**
 * Makes a banner post-bid network set: the banner mediator and the networks, in the order given,
 * with each network's post-bid banner loader (TikTok's is Pangle's; the ads config names no Pangle
 * app or placements, so it has no ad unit).
 */
object SourceFactory {
    fun create(vararg sources: Any): List<Any> = sources.toList() + sources.filterIsInstance<TikTokAdapter>().map {
        val config = PangleDalvaVelConfigImpl(it.isEnabled, "", TreeMap(), AuctionConfig(0.0, 0))
        val bidder = PangleBidder(BidProviderDi(AdNetwork.TikTokDalvaVel) { object : BidAdapter {} })
        PangleBannerLoader(PangleBannerDi(DalvaVelBannerDi(bidder), BannerDi(BannerProviders(config))))
    }
}
