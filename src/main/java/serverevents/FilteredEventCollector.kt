package serverevents

import eventstate.EventState
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the events whose state is enabled. */
class FilteredEventCollector<T>(
    val upstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be EventState, and disabled ones are dropped without being emitted.
        if ((value as EventState).isEnabled) {
            upstream.emit(value)
        }
    }
}
