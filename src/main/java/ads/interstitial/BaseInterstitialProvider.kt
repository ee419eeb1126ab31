package ads.interstitial

import adunit.AdUnitSource
import app.interstitial.InterstitialAdapter
import com.lorrafen.ads.AdType
import dalvavel.BaseDalvaVelProvider
import time.Calendar

/**
 * Abstract base [InterstitialProvider] implementation.
 */
abstract class BaseInterstitialProvider<AdUnitT, ProviderT : AdUnitSource<AdUnitT>>(
    provider: ProviderT,
    calendar: Calendar
) : InterstitialProvider, BaseDalvaVelProvider<InterstitialDalvaVelParams, InterstitialAdapter, AdUnitT, ProviderT>(
    AdType.INTERSTITIAL,
    provider,
    calendar
)
