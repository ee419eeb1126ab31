package amazon

import com.lorrafen.ads.AdNetwork
import networkconfig.NetworkConfig

/**
 * Settings for Amazon.
 */
interface AmazonConfig : NetworkConfig

data class AmazonConfigImpl(override val isEnabled: Boolean = false) : AmazonConfig {
    override val adNetwork: AdNetwork get() = AdNetwork.Amazon
}
