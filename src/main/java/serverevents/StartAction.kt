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
import serverlogging.ServerEventsLog
import java.util.logging.Level

/**
 * Starts the server events: each config's A/B-test events go into the manager's buffer, and those
 * of an enabled state are sent, each once.
 */
internal class StartAction(private val manager: ServerEventsManager) : Action {

    /** The config's A/B-test custom events; enabled when there are any. */
    object EventStateMapper : ConfigMapper<EventState> {
        override fun map(dto: app.dto.ConfigDto?): EventState {
            val events = dto?.abTest?.events.orEmpty()
            return EventState(events.isNotEmpty(), events)
        }
    }

    override fun run() {
        manager.settings.configFlow(EventStateMapper, false)
            .distinctUntilChanged()
            .onEach { manager.eventBuffer.emit(it) }
            .launchIn(AppScopes.scope)
        flow { manager.eventBuffer.collect(FilteredEventCollector(this)) }
            .onEach { state -> send(manager.reporter.takeUnsent(state.events)) }
            .launchIn(AppScopes.scope)
    }

    /** ServerEventsFunction's kind 0 (its group is out of the build): each event to the dispatcher. */
    private fun send(events: List<app.dto.AbTestDto.ServerEventDto>) {
        val log = ServerEventsLog.logger
        if (log.isEnabled) {
            log.delegate.log(Level.FINE, "[ServerEvents] events received (count: ${events.size}, start sending")
        }
        for (event in events) {
            val builder = Event.Builder(event.name!!)
            event.params?.forEach { (key, value) -> builder.putString(value, key) }
            manager.eventProcessor.dispatch(builder.build())
        }
    }
}
