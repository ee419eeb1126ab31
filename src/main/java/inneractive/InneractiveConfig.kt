/*
 * Declares the network's config and a data class that is off by default and always reports this
 * network.
 */
package inneractive

import com.lorrafen.ads.AdNetwork
import networkconfig.NetworkConfig

/**
 * Settings for Inneractive (DT Exchange).
 */
interface InneractiveConfig : NetworkConfig

data class InneractiveConfigImpl(override val isEnabled: Boolean = false) : InneractiveConfig {
    override val adNetwork: AdNetwork get() = AdNetwork.Inneractive
}
