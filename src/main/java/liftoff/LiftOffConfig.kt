/*
 * The Liftoff config reports AdNetwork.Vungle and is off unless constructed as enabled.
 */
package liftoff

import com.lorrafen.ads.AdNetwork
import networkconfig.NetworkConfig

/**
 * Settings for Liftoff (Vungle).
 */
interface LiftOffConfig : NetworkConfig

data class LiftOffConfigImpl(override val isEnabled: Boolean = false) : LiftOffConfig {
    override val adNetwork: AdNetwork get() = AdNetwork.Vungle
}
