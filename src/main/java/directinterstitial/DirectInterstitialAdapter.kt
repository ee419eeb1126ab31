package directinterstitial

import direct.DirectNetworkAdapter
import networkcontext.NetworkInterstitialProvider

/** The direct network's post-bid interstitial. */
class DirectInterstitialAdapter(adapter: DirectNetworkAdapter) : NetworkInterstitialProvider(adapter)
