/*
 * Both configs report AdNetwork.IronSource but are separate types with separate enabled flags:
 * IronSourceConfigImpl feeds the post-bid adapter and LevelPlayConfig feeds the mediator.
 */
package ironsource

import com.lorrafen.ads.AdNetwork
import networkconfig.NetworkConfig

/**
 * Settings for ironSource as a network, and for LevelPlay as the mediator.
 */
interface IronSourceConfig : NetworkConfig

data class IronSourceConfigImpl(override val isEnabled: Boolean = false) : IronSourceConfig {
    override val adNetwork: AdNetwork get() = AdNetwork.IronSource
}

data class LevelPlayConfig(override val isEnabled: Boolean = false) : NetworkConfig {
    override val adNetwork: AdNetwork get() = AdNetwork.IronSource
}
