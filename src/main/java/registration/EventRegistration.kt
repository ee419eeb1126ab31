/*
 * Contract for event registration. The implementer supplies the logger, the event stream and a
 * slot for the current subscription. It registers each event as a CompletableSource, catches up on
 * stored events through the suspending registerStored, and removes them through deleteAllEvents.
 */
package registration

import app.log.BaseLogger
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

/**
 * Registers the ETS events; its errors are logged to [logger]. While registering is on
 * (MraidFunction1 kind 7), each of [events] is registered through [subscription]; when it is off,
 * the stored events are deleted.
 */
interface EventRegistration {
    val logger: BaseLogger
    val events: Observable<Any>
    val subscription: AtomicReference<Disposable?>

    /** One event's registration. */
    fun register(event: Any?): CompletableSource

    /** Registers the events stored before registering started. */
    suspend fun registerStored()

    fun deleteAllEvents()

    fun onEventsDeleted()
}
