package networkconfig

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdProvider
import com.lorrafen.ads.AdType

/**
 * One ad network's settings: whether it is on, and for which formats and providers.
 */
interface NetworkConfig {
    val isEnabled: Boolean
    val adNetwork: AdNetwork

    fun isAdEnabled(adType: AdType, adProvider: AdProvider): Boolean = isEnabled
}
