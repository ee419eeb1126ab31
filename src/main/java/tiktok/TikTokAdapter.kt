package tiktok

import com.lorrafen.ads.AdNetwork
import networkcontext.AdNetworkContext
import networkcontext.NetworkAdapter
import pangle.PangleConfig

/** TikTok (Pangle) network adapter: the SDK is a stand-in here, so it fills nothing. */
class TikTokAdapter(adNetwork: AdNetwork, config: PangleConfig, context: AdNetworkContext) :
    NetworkAdapter<PangleConfig>(adNetwork, config, context)
