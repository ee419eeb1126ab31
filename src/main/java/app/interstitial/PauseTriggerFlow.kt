/*
 * Wraps an integer flow so that collectors receive only its 100 values, filtered through
 * PauseTriggerCollector.
 */
package app.interstitial

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PauseTriggerFlow(private val upstream: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            PauseTriggerCollector(collector),
        )
    }
}
