package ogury

import com.lorrafen.ads.AdNetwork
import networkcontext.AdNetworkContext
import networkcontext.NetworkAdapter

/** Ogury network adapter: the SDK is a stand-in here, so it fills nothing. */
class OguryAdapter(adNetwork: AdNetwork, config: OguryConfig, context: AdNetworkContext) :
    NetworkAdapter<OguryConfig>(adNetwork, config, context)
