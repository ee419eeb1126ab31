/*
 * Declares this network's config, which is disabled by default and has its ad network fixed by a
 * getter.
 */
package bidmachine

import com.lorrafen.ads.AdNetwork
import networkconfig.NetworkConfig

/**
 * Settings for BidMachine.
 */
interface BidMachineConfig : NetworkConfig

data class BidMachineConfigImpl(override val isEnabled: Boolean = false) : BidMachineConfig {
    override val adNetwork: AdNetwork get() = AdNetwork.BidMachine
}
