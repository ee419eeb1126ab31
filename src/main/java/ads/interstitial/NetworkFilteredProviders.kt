package ads.interstitial

import network.NetworkFilter
import dalvavel.DalvaVelProviders

/**
 * Wrapper for [DalvaVelProviders] with network whitelist logic.
 */
internal class NetworkFilteredProviders(
    interstitialProviders: InterstitialProviders,
    networkFilter: NetworkFilter
) : DalvaVelProviders<InterstitialProvider> {

    /**
     * Providers whose ad network is allowed by the network whitelist.
     */
    override val providers = interstitialProviders.providers.filter { provider ->
        networkFilter.whitelist.isAllowed(provider.adNetwork)
    }.toSet()
}
