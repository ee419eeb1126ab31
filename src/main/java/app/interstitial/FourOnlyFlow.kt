/*
 * Wraps a nullable Int flow and forwards only the value 4, dropping null and every other number.
 */
package app.interstitial

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FourOnlyFlow(private val upstream: Flow<Int?>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(object : FlowCollector<Int?> {
            override suspend fun emit(value: Int?) {
                // For example, the emissions null, 3, 4 reach the collector as just 4.
                if (value != null && value == 4) collector.emit(value)
            }
        })
    }
}
