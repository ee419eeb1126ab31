package pubnativeinterstitial

import networkcontext.NetworkInterstitialProvider
import pubnative.PubNativeAdapter

/** PubNative's post-bid interstitial. */
class PubNativeInterstitialAdapter(adapter: PubNativeAdapter) : NetworkInterstitialProvider(adapter)
