/*
 * This process-wide list starts empty until it is set, and it is volatile so a list written on one
 * thread is seen by readers on other threads.
 */
package networks

import com.lorrafen.ads.AdNetwork

/** The networks the ads analytics report on, set from the config as the ads start. */
object EnabledNetworks {
    @Volatile
    var networks: List<AdNetwork> = emptyList()
}
