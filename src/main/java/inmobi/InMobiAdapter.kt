package inmobi

import com.lorrafen.ads.AdNetwork
import networkcontext.AdNetworkContext
import networkcontext.NetworkAdapter

/** InMobi network adapter: the SDK is a stand-in here, so it fills nothing. */
class InMobiAdapter(adNetwork: AdNetwork, config: InMobiConfig, context: AdNetworkContext) :
    NetworkAdapter<InMobiConfig>(adNetwork, config, context)
