/*
 * AdMob's network config: disabled unless given true, and always tied to the AdMob mediation
 * network.
 */
package admob

import com.lorrafen.ads.AdNetwork
import networkconfig.NetworkConfig

/**
 * Settings for AdMob.
 */
interface AdMobConfig : NetworkConfig

data class AdMobConfigImpl(override val isEnabled: Boolean = false) : AdMobConfig {
    override val adNetwork: AdNetwork get() = AdNetwork.AdMobMediation
}
