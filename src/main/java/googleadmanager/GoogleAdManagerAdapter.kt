package googleadmanager

import com.lorrafen.ads.AdNetwork
import networkcontext.AdNetworkContext
import networkcontext.NetworkAdapter

/** GoogleAdManager network adapter: the SDK is a stand-in here, so it fills nothing. */
class GoogleAdManagerAdapter(adNetwork: AdNetwork, config: GoogleAdManagerConfig, context: AdNetworkContext) :
    NetworkAdapter<GoogleAdManagerConfig>(adNetwork, config, context)
