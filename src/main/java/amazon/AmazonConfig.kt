/*
 * Holds Amazon's settings: an on/off flag and a slot id per ad format. Both are off and empty by
 * default, and the network is always Amazon.
 */
package amazon

import com.lorrafen.ads.AdNetwork
import networkconfig.NetworkConfig

/**
 * Settings for Amazon: whether on, and its slot per format (keyed by the format's name).
 */
interface AmazonConfig : NetworkConfig {
    val slots: Map<String, String>
}

data class AmazonConfigImpl(override val isEnabled: Boolean = false, override val slots: Map<String, String> = emptyMap()) : AmazonConfig {
    override val adNetwork: AdNetwork get() = AdNetwork.Amazon
}
