package ads.interstitial

import app.interstitial.InterstitialAdapter
import com.lorrafen.ads.AdType
import dalvavel.DalvaVelConfig
import network.NetworkFilter
import dalvavel.DalvaVelController
import dalvavel.DalvaVelProviders
import tracking.AdTracker

/**
 * Interstitial ads controller.
 */
class InterstitialController(
    adType: AdType,
    config: DalvaVelConfig,
    providers: DalvaVelProviders<InterstitialProvider>,
    tracker: AdTracker,
    networkFilter: NetworkFilter
) : DalvaVelController<InterstitialAdapter, InterstitialDalvaVelParams, InterstitialProvider>(
    adType,
    config,
    providers,
    tracker,
    networkFilter
)
