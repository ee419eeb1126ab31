package partnerrewarded

import networkcontext.NetworkRewardedProvider
import partner.PartnerNetworkAdapter

/** The partner network's post-bid rewarded ad. */
class PartnerRewardedAdapter(adapter: PartnerNetworkAdapter) : NetworkRewardedProvider(adapter)
