/*
 * Groups what server-event sending uses: a reporter built from the context and connectivity, the
 * shared EventDispatcher, and a replaying buffer of event states. Creating an instance subscribes
 * a StartAction for it to the core's initialization.
 */
package serverevents

import android.content.Context
import connection.ConnectionManager
import core.CoreApi
import app.analytics.EventDispatcher
import eventstate.EventState
import kotlinx.coroutines.flow.MutableSharedFlow
import observers.ActionObserver
import reporting.ServerEventsReporter
import session.SessionTracker
import config3.ConfigManager

/**
 * Holds what is needed to collect and send server events.
 */
class ServerEventsManager(
    context: Context,
    connectivity: ConnectionManager,
    core: CoreApi,
    val sessionTracker: SessionTracker,
    val settings: ConfigManager
) {

    val eventProcessor: EventDispatcher = EventDispatcher

    val reporter = ServerEventsReporter(context, connectivity)

    /**
     * With replay = 1, a collector that subscribes late still receives the most recent EventState
     * emitted before it arrived.
     */
    val eventBuffer = MutableSharedFlow<EventState>(replay = 1)

    /**
     * Properties and init blocks run in declaration order, so the fields above are set before
     * StartAction gets this manager. Each new instance adds its own subscription.
     */
    init {
        core.initialization()
            .subscribe(ActionObserver(StartAction(this)))
    }
}
