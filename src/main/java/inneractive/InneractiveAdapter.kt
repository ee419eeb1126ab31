package inneractive

import com.lorrafen.ads.AdNetwork
import networkcontext.AdNetworkContext
import networkcontext.NetworkAdapter

/** Inneractive network adapter: the SDK is a stand-in here, so it fills nothing. */
class InneractiveAdapter(adNetwork: AdNetwork, config: InneractiveConfig, context: AdNetworkContext) :
    NetworkAdapter<InneractiveConfig>(adNetwork, config, context)
