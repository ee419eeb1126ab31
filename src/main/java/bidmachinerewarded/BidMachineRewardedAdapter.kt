package bidmachinerewarded

import bidmachine.BidMachineAdapter
import networkcontext.NetworkRewardedProvider

/** BidMachine's post-bid rewarded ad. */
class BidMachineRewardedAdapter(adapter: BidMachineAdapter) : NetworkRewardedProvider(adapter)
