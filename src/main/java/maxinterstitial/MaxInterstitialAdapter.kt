package maxinterstitial

import max.AdRequestFactory
import networkcontext.NetworkInterstitialProvider

/** MAX's post-bid interstitial. */
class MaxInterstitialAdapter(adapter: AdRequestFactory) : NetworkInterstitialProvider(adapter)
