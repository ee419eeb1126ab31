package inmobirewarded

import inmobi.InMobiAdapter
import networkcontext.NetworkRewardedProvider

/** InMobi's post-bid rewarded ad. */
class InMobiRewardedAdapter(adapter: InMobiAdapter) : NetworkRewardedProvider(adapter)
