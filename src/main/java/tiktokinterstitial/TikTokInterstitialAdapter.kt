package tiktokinterstitial

import networkcontext.NetworkInterstitialProvider
import tiktok.TikTokAdapter

/** TikTok's post-bid interstitial. */
class TikTokInterstitialAdapter(adapter: TikTokAdapter) : NetworkInterstitialProvider(adapter)
