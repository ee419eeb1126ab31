/*
 * Lets ad reports read the ad type and, when there is one, the impression data; null means there
 * is no impression.
 */
package app.ads.event

import com.lorrafen.ads.AdType
import impression.AdImpressionInfo

/** An event of a shown ad, as the ads report it: its ad type, and its impression when it has one. */
interface AdEvent {
    val type: AdType

    fun impressionData(): AdImpressionInfo?
}
