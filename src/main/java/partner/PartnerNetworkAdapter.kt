package partner

import admob.AdMobConfig
import com.lorrafen.ads.AdNetwork
import ironsource.IronSourceActivityHandler
import networkcontext.AdNetworkContext
import networkcontext.NetworkAdapter

/** The partner network (AdMob): the SDK is a stand-in here, so it fills nothing. */
class PartnerNetworkAdapter(
    config: AdMobConfig,
    context: AdNetworkContext,
    activityHandler: IronSourceActivityHandler
) : NetworkAdapter<AdMobConfig>(AdNetwork.AdMobMediation, config, context)
