/*
 * Carries the applies server's answer as one immutable value, and the single event that hands a
 * fresh copy of it to listeners.
 */
package applies

import region.Region

/** The applies server's data: whether consent applies ([state]), the region, and whether it changed since the last. */
data class AppliesData(val state: Boolean, val region: Region, val isChanged: Boolean)

/** What the applies provider tells its listeners. */
sealed class AppliesEvent {
    data class DataUpdated(val data: AppliesData) : AppliesEvent()
}
