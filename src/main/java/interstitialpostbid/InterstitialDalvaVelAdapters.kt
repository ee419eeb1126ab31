package interstitialpostbid

import interstitialcontroller.InterstitialRequestLogger
import networkcontext.NetworkInterstitialProvider

/** The interstitial post-bid's networks. */
internal class InterstitialDalvaVelAdapters(requestLogger: InterstitialRequestLogger, vararg providers: NetworkInterstitialProvider)
