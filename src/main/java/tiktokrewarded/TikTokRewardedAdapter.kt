package tiktokrewarded

import networkcontext.NetworkRewardedProvider
import tiktok.TikTokAdapter

/** TikTok's post-bid rewarded ad. */
class TikTokRewardedAdapter(adapter: TikTokAdapter) : NetworkRewardedProvider(adapter)
