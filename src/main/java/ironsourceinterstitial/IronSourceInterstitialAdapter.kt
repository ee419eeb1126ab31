package ironsourceinterstitial

import ironsource.IronSourceAdapter
import networkcontext.NetworkInterstitialProvider

/** IronSource's post-bid interstitial. */
class IronSourceInterstitialAdapter(adapter: IronSourceAdapter) : NetworkInterstitialProvider(adapter)
