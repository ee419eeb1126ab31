/*
 * A Flow whose collectors all read from one shared buffer, which SourceForwardJob fills through
 * emit. Holders of the proxy can keep jobs in its thread-safe set.
 */
package ads.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.CopyOnWriteArraySet

internal class FlowProxy<Type>(val scope: CoroutineScope) : Flow<Type> {
    /**
     * Holds 128 extra values; when full, emit drops the oldest instead of suspending, and new
     * collectors get no replay.
     */
    val buffer = MutableSharedFlow<Type>(
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        extraBufferCapacity = 128
    )

    val jobs = CopyOnWriteArraySet<Job>()

    override suspend fun collect(collector: FlowCollector<Type>) {
        buffer.collect(collector)
    }

}
