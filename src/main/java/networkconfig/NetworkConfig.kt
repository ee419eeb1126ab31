/*
 * An ad network's settings come in two forms: the interface, and a simple form keyed by price.
 * AdUnitsNetworkConfig keeps the network's ad units in a NavigableMap from price to unit, so units
 * can be looked up by price range, and it also holds the format's post-bid config.
 */
package networkconfig

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdProvider
import com.lorrafen.ads.AdType
import dalvavel.DalvaVelConfig
import java.util.NavigableMap

/**
 * One ad network's settings: whether it is on, and for which formats and providers.
 */
interface NetworkConfig {
    val isEnabled: Boolean
    val adNetwork: AdNetwork

    /**
     * By default every format and provider follows the one isEnabled switch; an implementation can
     * override this to turn formats off one at a time.
     */
    fun isAdEnabled(adType: AdType, adProvider: AdProvider): Boolean = isEnabled
}

/** A network's ad units by price for one format, with that format's post-bid settings. */
class AdUnitsNetworkConfig(
    val adUnits: NavigableMap<Double, String>,
    val adTypeConfig: DalvaVelConfig,
    override val isEnabled: Boolean,
    override val adNetwork: AdNetwork = AdNetwork.PubNative,
) : NetworkConfig

/**
 * It returns the interface type and passes no network, so the config always gets
 * AdNetwork.PubNative.
 */
fun NetworkConfig(adUnits: NavigableMap<Double, String>, adTypeConfig: DalvaVelConfig, isEnabled: Boolean): NetworkConfig =
    AdUnitsNetworkConfig(adUnits, adTypeConfig, isEnabled)
