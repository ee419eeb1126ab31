/*
 * Runs a flow as an Rx stream's producer. invoke hands the scope and continuation to a suspend
 * block, which ends the emitter exactly once, either by completion or by error.
 */
package rx

import io.reactivex.ObservableEmitter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * The coroutine that exoplayer2.analytics.u_2 launches for a flow turned into an Observable: each
 * value of [flow] goes to [emitter], then completion, or the error unless the coroutine was cancelled.
 */
class FlowEmitterTask<T : Any>(
    private val flow: Flow<T>,
    private val emitter: ObservableEmitter<T>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    private val block: suspend CoroutineScope.() -> Unit = {
        try {
            flow.collect { emitter.onNext(it) }
            emitter.onComplete()
        } catch (e: Throwable) {
            // Cancellation counts as a normal end, so disposal does not surface as an error.
            // tryOnError drops errors that the emitter can no longer deliver.
            if (e is CancellationException) emitter.onComplete() else emitter.tryOnError(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as (CoroutineScope, Continuation<Unit>) -> Any?)(scope, continuation)
}
