/*
 * create keeps the sources in the given order. For each source of the matched adapter type, it
 * then appends a banner loader built from that adapter's post-bid banner config; other sources add
 * nothing. For example, create(m, a, b), where only b matches, gives [m, a, b, loader for b]. Each
 * loader gets its own bidder, whose BidAdapter is a new empty object.
 */
package postbidsources

import bannerdi.BannerDi
import bannerdi.BannerProviders
import bidadapter.BidAdapter
import bidproviderdi.BidProviderDi
import com.lorrafen.ads.AdNetwork
import dalvavel.DalvaVelBannerDi
import pangle.banner.PangleBannerLoader
import pangle.banner.PangleBidder
import pangledi.PangleBannerDi
import tiktok.TikTokAdapter

/**
 * Makes a banner post-bid network set: the banner mediator and the networks, in the order given,
 * with each network's post-bid banner loader (TikTok's is Pangle's, with the app and placements of
 * its post-bid banner config).
 */
object SourceFactory {
    fun create(vararg sources: Any): List<Any> = sources.toList() + sources.filterIsInstance<TikTokAdapter>().map {
        val bidder = PangleBidder(BidProviderDi(AdNetwork.TikTokDalvaVel) { object : BidAdapter {} })
        // it.config is read once here, so a later config update does not reach a loader that is
        // already built.
        PangleBannerLoader(PangleBannerDi(DalvaVelBannerDi(bidder), BannerDi(BannerProviders(it.config.dalvaVelBannerConfig))))
    }
}
