package bidmachine

import com.lorrafen.ads.AdNetwork
import networkcontext.AdNetworkContext
import networkcontext.NetworkAdapter

/** BidMachine network adapter: the SDK is a stand-in here, so it fills nothing. */
class BidMachineAdapter(adNetwork: AdNetwork, config: BidMachineConfig, context: AdNetworkContext) :
    NetworkAdapter<BidMachineConfig>(adNetwork, config, context)
