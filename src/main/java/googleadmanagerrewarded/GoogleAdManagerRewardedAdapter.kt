package googleadmanagerrewarded

import googleadmanager.GoogleAdManagerAdapter
import networkcontext.NetworkRewardedProvider

/** GoogleAdManager's post-bid rewarded ad. */
class GoogleAdManagerRewardedAdapter(adapter: GoogleAdManagerAdapter) : NetworkRewardedProvider(adapter)
