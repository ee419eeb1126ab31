/*
 * Declares the network's config and a data class that is off by default and names this network.
 */
package inmobi

import com.lorrafen.ads.AdNetwork
import networkconfig.NetworkConfig

/**
 * Settings for InMobi.
 */
interface InMobiConfig : NetworkConfig

data class InMobiConfigImpl(override val isEnabled: Boolean = false) : InMobiConfig {
    override val adNetwork: AdNetwork get() = AdNetwork.InMobi
}
