package pubnative

import com.lorrafen.ads.AdNetwork
import networkcontext.AdNetworkContext
import networkcontext.NetworkAdapter
import ads.config2.AdNetworkConfig

/** PubNative network adapter: the SDK is a stand-in here, so it fills nothing. */
class PubNativeAdapter(adNetwork: AdNetwork, config: AdNetworkConfig, context: AdNetworkContext) :
    NetworkAdapter<AdNetworkConfig>(adNetwork, config, context)
