package bidmachineinterstitial

import bidmachine.BidMachineAdapter
import networkcontext.NetworkInterstitialProvider

/** BidMachine's post-bid interstitial. */
class BidMachineInterstitialAdapter(adapter: BidMachineAdapter) : NetworkInterstitialProvider(adapter)
