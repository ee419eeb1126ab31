/*
 * Wraps a Boolean flow so that each collector receives only its true values, filtered through
 * StartTriggerCollector.
 */
package app.interstitial

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StartTriggerFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            StartTriggerCollector(collector),
        )
    }

}
