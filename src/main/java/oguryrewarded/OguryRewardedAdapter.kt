package oguryrewarded

import networkcontext.NetworkRewardedProvider
import ogury.OguryAdapter

/** Ogury's post-bid rewarded ad. */
class OguryRewardedAdapter(adapter: OguryAdapter) : NetworkRewardedProvider(adapter)
