package inneractiveinterstitial

import inneractive.InneractiveAdapter
import networkcontext.NetworkInterstitialProvider

/** Inneractive's post-bid interstitial. */
class InneractiveInterstitialAdapter(adapter: InneractiveAdapter) : NetworkInterstitialProvider(adapter)
