package config

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> runWithRethrow(
    collector: FlowCollector<T>,
    action: suspend (FlowCollector<T>, Throwable?) -> Unit,
    cause: Throwable?
) {
    try {
        action(collector, cause)
    } catch (e: Throwable) {
        // Keep the original cause attached to the new failure.
        if (cause != null && cause !== e) {
            // The identity check matters: addSuppressed throws if an exception is asked to
            // suppress itself.
            e.addSuppressed(cause)
        }
        throw e
    }
}
