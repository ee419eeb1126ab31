/*
 * Forwards only the value 101 to the downstream collector and drops every other value.
 */
package app.interstitial

import kotlinx.coroutines.flow.FlowCollector

internal class LoadCycleCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<Int> {
    override suspend fun emit(cycle: Int) {
        if (cycle == 101) {
            downstream.emit(cycle)
        }
    }
}
