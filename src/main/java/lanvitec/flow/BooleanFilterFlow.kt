/*
 * Wraps a Boolean flow so that each collection sees only its true values, by routing the source
 * through BooleanFilterCollector.
 */
package lanvitec.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFilterFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanFilterCollector(downstream = collector))
    }

}
