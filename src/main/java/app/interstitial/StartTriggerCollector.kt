/*
 * Forwards only true values downstream and drops every false one.
 */
package app.interstitial

import kotlinx.coroutines.flow.FlowCollector

internal class StartTriggerCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
