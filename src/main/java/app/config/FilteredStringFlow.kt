/*
 * Drops upstream strings that StringUtils.isValid rejects and passes the rest on in order.
 * Collecting this flow collects the upstream through a wrapping collector, so nothing runs until
 * collect is called.
 */
package app.config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import util.StringUtils

internal class FilteredStringFlow(private val upstream: Flow<String>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(FilteredStringFlowCollector(collector))
    }

    class FilteredStringFlowCollector(private val downstream: FlowCollector<String>) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            if(StringUtils.isValid(value)) {
                downstream.emit(value)
            }
        }
    }
}
