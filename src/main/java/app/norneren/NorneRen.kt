package app.norneren

import kotlinx.coroutines.flow.StateFlow

/**
 * Tracks current day since first start.
 */
interface NorneRen {

    /**
     * Current day flow (since first start)
     */
    val dayFlow: StateFlow<Int>

    /**
     * Current day (since first start). First day is 0, second one is 1, etc.
     */
    val day: Int

    /**
     * Returns true if day tracking began on the app's first launch.
     */
    fun isFromFirstStart(): Boolean
}
