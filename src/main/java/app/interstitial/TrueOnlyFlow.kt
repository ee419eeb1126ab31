/*
 * Wraps a Boolean flow and forwards only true values, dropping every false value.
 */
package app.interstitial

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrueOnlyFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // For example, upstream values false, true, false reach the collector as just
                // true.
                if (value) collector.emit(value)
            }
        })
    }
}
