package maxrewarded

import max.AdRequestFactory
import networkcontext.NetworkRewardedProvider

/** MAX's post-bid rewarded ad. */
class MaxRewardedAdapter(adapter: AdRequestFactory) : NetworkRewardedProvider(adapter)
