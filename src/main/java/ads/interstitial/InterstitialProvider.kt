package ads.interstitial

import app.interstitial.InterstitialAdapter
import dalvavel.DalvaVelProvider

/**
 * Specific interstitial ad provider, related to the ad network.
 */
interface InterstitialProvider : DalvaVelProvider<InterstitialDalvaVelParams, InterstitialAdapter>
