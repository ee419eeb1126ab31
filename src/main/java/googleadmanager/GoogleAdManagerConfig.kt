/*
 * Declares the network's config and a data class that is off by default and always reports this
 * network.
 */
package googleadmanager

import com.lorrafen.ads.AdNetwork
import networkconfig.NetworkConfig

/**
 * Settings for Google Ad Manager.
 */
interface GoogleAdManagerConfig : NetworkConfig

data class GoogleAdManagerConfigImpl(override val isEnabled: Boolean = false) : GoogleAdManagerConfig {
    override val adNetwork: AdNetwork get() = AdNetwork.GoogleAdManager
}
