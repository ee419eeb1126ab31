/*
 * Passes a tracked event's inner event to the analytics dispatch, either directly or as a
 * suspending block run in a coroutine.
 */
package eventtracking

import app.analytics.EventDispatcher
import com.lorrafen.analytics.event.TrackedEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Hands each tracked event to the analytics dispatch. */
class EventTracker {
    fun track(event: TrackedEvent) = EventDispatcher.dispatch(event.event)
}

/** The coroutine that tracks one [event] with [tracker]. */
class TrackEventBlock(
    private val tracker: EventTracker,
    private val event: TrackedEvent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; each invocation tracks the event once.
     */
    override suspend fun invoke(scope: CoroutineScope) = tracker.track(event)
}
