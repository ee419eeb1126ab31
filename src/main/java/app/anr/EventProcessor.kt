/*
 * Returns the impression that format is showing now, or null when none is shown.
 */
package app.anr

import impression.AdImpressionInfo

/** An ad format's controller, as the ANR reports ask it for the impression on screen. */
interface EventProcessor {
    fun currentImpression(): AdImpressionInfo?
}
