/*
 * Passes only the value 100 downstream and drops every other value.
 */
package app.interstitial

import kotlinx.coroutines.flow.FlowCollector

internal class PauseTriggerCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value == 100) {
            downstream.emit(value)
        }
    }
}
