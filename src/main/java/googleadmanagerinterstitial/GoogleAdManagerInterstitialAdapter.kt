package googleadmanagerinterstitial

import googleadmanager.GoogleAdManagerAdapter
import networkcontext.NetworkInterstitialProvider

/** GoogleAdManager's post-bid interstitial. */
class GoogleAdManagerInterstitialAdapter(adapter: GoogleAdManagerAdapter) : NetworkInterstitialProvider(adapter)
