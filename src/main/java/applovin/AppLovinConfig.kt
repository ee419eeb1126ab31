/*
 * Declares two network configs that are disabled unless built with true and report the same fixed
 * ad network. The network's own config implements its marker interface, while the mediator's
 * implements NetworkConfig directly.
 */
package applovin

import com.lorrafen.ads.AdNetwork
import networkconfig.NetworkConfig

/**
 * Settings for AppLovin as a network, and for MAX as the mediator.
 */
interface AppLovinConfig : NetworkConfig

data class AppLovinConfigImpl(override val isEnabled: Boolean = false) : AppLovinConfig {
    override val adNetwork: AdNetwork get() = AdNetwork.AppLovin
}

data class MaxConfig(override val isEnabled: Boolean = false) : NetworkConfig {
    override val adNetwork: AdNetwork get() = AdNetwork.AppLovin
}
