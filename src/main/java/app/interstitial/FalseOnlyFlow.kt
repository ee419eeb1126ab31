/*
 * Wraps a Boolean flow and forwards only false values, dropping every true value.
 */
package app.interstitial

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FalseOnlyFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // Each collector starts its own collection of the upstream flow.
                if (!value) collector.emit(value)
            }
        })
    }
}
