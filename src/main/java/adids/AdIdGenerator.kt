/*
 * Each call returns a new random UUID string.
 */
package adids

import java.util.UUID

/** Gives each tracked ad its id; one generator serves banner, interstitial and rewarded. */
class AdIdGenerator {
    fun next(): String = UUID.randomUUID().toString()
}
