/*
 * Wires the server events into two collectors on the app scope. The first maps each config to an
 * event state and pushes changed states into the manager's buffer. The second reads the buffer
 * through a filter and sends the events the reporter has not yet sent.
 */
package serverevents

import com.lorrafen.analytics.event.Event
import config3.ConfigMapper
import coroutine.AppScopes
import eventstate.EventState
import io.reactivex.functions.Action
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Starts the server events: each config's A/B-test events go into the manager's buffer, and those
 * of an enabled state are sent, each once.
 */
internal class StartAction(private val manager: ServerEventsManager) : Action {

    /** The config's A/B-test custom events; enabled when there are any. */
    object EventStateMapper : ConfigMapper<EventState> {
        override fun map(dto: app.dto.ConfigDto?): EventState {
            // A null config or a null test yields an empty list and a disabled state.
            val events = dto?.abTest?.events.orEmpty()
            return EventState(events.isNotEmpty(), events)
        }
    }

    override fun run() {
        // distinctUntilChanged keeps a repeated state from reaching the buffer twice.
        manager.settings.configFlow(EventStateMapper, false)
            .distinctUntilChanged()
            .onEach { manager.eventBuffer.emit(it) }
            .launchIn(AppScopes.scope)
        flow { manager.eventBuffer.collect(FilteredEventCollector(this)) }
            .onEach { state -> send(manager.reporter.takeUnsent(state.events)) }
            .launchIn(AppScopes.scope)
    }

    /** Each event as the analytics event it names, handed to ServerEventsFunction's kind 0. */
    private fun send(events: List<app.dto.AbTestDto.ServerEventDto>) {
        ServerEventsFunction(manager, 0).invoke(
            events.map { event ->
                val builder = Event.Builder(event.name!!)
                event.params?.forEach { (key, value) -> builder.putString(value, key) }
                builder.build()
            }
        )
    }
}
