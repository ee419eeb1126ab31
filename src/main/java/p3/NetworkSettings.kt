/*
 * Two network lists are held, each with its own on flag. isEnabled hands the lookup to
 * FragmentLoader kind 1, passing this object and the network, and casts the result to Boolean.
 */
package p3

import ads.consent.FragmentLoader
import com.lorrafen.ads.AdNetwork

/**
 * Which networks are on: the primary list's setting first, then the secondary list's.
 */
class NetworkSettings(
    val primaryNetworks: List<AdNetwork>,
    val primaryEnabled: Boolean,
    val secondaryNetworks: List<AdNetwork>,
    val secondaryEnabled: Boolean,
) {
    fun isEnabled(adNetwork: AdNetwork): Boolean = FragmentLoader(1, this, adNetwork).invoke() as Boolean
}
