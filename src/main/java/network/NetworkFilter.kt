/*
 * The whitelist decides which ad networks may take part, and NetworkFilter only carries one.
 */
package network

import com.lorrafen.ads.AdNetwork

/** The networks allowed to take part; a null list allows all. */
class NetworkWhitelist(private val networks: Set<AdNetwork>?) {
    /**
     * With networks null every network passes; with an empty set none does.
     */
    fun isAllowed(network: AdNetwork): Boolean = networks == null || network in networks
}

class NetworkFilter(val whitelist: NetworkWhitelist)
