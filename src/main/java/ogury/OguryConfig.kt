/*
 * This gives the network its own config type. The default implementation is off and always reports
 * one fixed AdNetwork.
 */
package ogury

import com.lorrafen.ads.AdNetwork
import networkconfig.NetworkConfig

/**
 * Settings for Ogury.
 */
interface OguryConfig : NetworkConfig

data class OguryConfigImpl(override val isEnabled: Boolean = false) : OguryConfig {
    override val adNetwork: AdNetwork get() = AdNetwork.Ogury
}
