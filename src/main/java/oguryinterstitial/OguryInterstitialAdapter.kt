package oguryinterstitial

import networkcontext.NetworkInterstitialProvider
import ogury.OguryAdapter

/** Ogury's post-bid interstitial. */
class OguryInterstitialAdapter(adapter: OguryAdapter) : NetworkInterstitialProvider(adapter)
