package inneractiverewarded

import inneractive.InneractiveAdapter
import networkcontext.NetworkRewardedProvider

/** Inneractive's post-bid rewarded ad. */
class InneractiveRewardedAdapter(adapter: InneractiveAdapter) : NetworkRewardedProvider(adapter)
