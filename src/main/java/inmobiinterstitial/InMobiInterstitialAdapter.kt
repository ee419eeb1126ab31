package inmobiinterstitial

import inmobi.InMobiAdapter
import networkcontext.NetworkInterstitialProvider

/** InMobi's post-bid interstitial. */
class InMobiInterstitialAdapter(adapter: InMobiAdapter) : NetworkInterstitialProvider(adapter)
