/*
 * Declares a format's floor settings: an on switch, a floor list, an end-cycle flag and delays.
 */
package floors

/**
 * Price floors a format's loads step through, and the delays between cycles.
 */
interface FloorsConfig {
    val isEnabled: Boolean

    fun floors(): List<Double>

    fun isEndCycle(): Boolean

    fun delayTimes(): List<Long>
}
