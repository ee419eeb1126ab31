/*
 * Wraps an Int flow so that only the value 101 passes through. It passes only while
 * manager.hasAdsConsentAccepted() returns true, and that check runs again for each emitted value.
 */
package app.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IntegerFlow(private val upstream: Flow<Int>, private val manager: ConsentManagerImpl) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(IntegerFlowCollector(collector, manager))
    }

    private class IntegerFlowCollector(private val upstream: FlowCollector<Int>, private val manager: ConsentManagerImpl) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            if (value == 101 && manager.hasAdsConsentAccepted()) {
                upstream.emit(value)
            }
        }
    }
}
