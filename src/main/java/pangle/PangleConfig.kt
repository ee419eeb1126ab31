package pangle

import com.lorrafen.ads.AdNetwork
import networkconfig.NetworkConfig

/**
 * Settings for Pangle.
 */
interface PangleConfig : NetworkConfig

data class PangleConfigImpl(override val isEnabled: Boolean = false) : PangleConfig {
    override val adNetwork: AdNetwork get() = AdNetwork.TikTok
}
