/*
 * This config extends the network config with a post-bid banner config. By default the
 * implementation is off and carries a disabled banner config. Its adNetwork is a fixed getter, not
 * a constructor value, so copy cannot change it.
 */
package pangle

import com.lorrafen.ads.AdNetwork
import dalvavel.DalvaVelConfig
import dalvavel.DalvaVelConfigImpl
import networkconfig.NetworkConfig

/**
 * Settings for Pangle.
 */
interface PangleConfig : NetworkConfig {
    /** Its post-bid banner: on, with its app and placements by price floor. */
    val dalvaVelBannerConfig: DalvaVelConfig
}

data class PangleConfigImpl(
    override val isEnabled: Boolean = false,
    override val dalvaVelBannerConfig: DalvaVelConfig = DalvaVelConfigImpl(false)
) : PangleConfig {
    override val adNetwork: AdNetwork get() = AdNetwork.TikTok
}
