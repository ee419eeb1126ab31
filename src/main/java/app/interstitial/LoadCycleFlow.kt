/*
 * Wraps an integer flow so that each collector receives only its 101 values, filtered by
 * LoadCycleCollector.
 */
package app.interstitial

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadCycleFlow(private val upstream: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            LoadCycleCollector(collector),
        )
    }
}
