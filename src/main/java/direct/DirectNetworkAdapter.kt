package direct

import amazon.AmazonConfig
import com.lorrafen.ads.AdNetwork
import networkcontext.AdNetworkContext
import networkcontext.NetworkAdapter

/** The direct network (Amazon): its bids go with the mediator's requests. */
class DirectNetworkAdapter(config: AmazonConfig, context: AdNetworkContext) :
    NetworkAdapter<AmazonConfig>(AdNetwork.Amazon, config, context)
