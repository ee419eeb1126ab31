package ironsourcerewarded

import ironsource.IronSourceAdapter
import networkcontext.NetworkRewardedProvider

/** IronSource's post-bid rewarded ad. */
class IronSourceRewardedAdapter(adapter: IronSourceAdapter) : NetworkRewardedProvider(adapter)
