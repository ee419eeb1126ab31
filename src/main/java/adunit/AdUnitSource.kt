/*
 * Gives one ad network's ad unit for a format, or null when none is set.
 */
package adunit

import com.lorrafen.ads.AdNetwork

/** A network's ad unit for one format; null when it has none configured. */
interface AdUnitSource<AdUnitT> {
    val adNetwork: AdNetwork

    fun adUnit(): AdUnitT?
}
