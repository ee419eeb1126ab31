/*
 * Wraps the event registration's calls as one coroutine body and two Rx actions. The body
 * registers the stored events, one action deletes them all, and the other reacts once the deletion
 * has finished.
 */
package batch

import io.reactivex.functions.Action
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import registration.EventRegistration

/** Registers the stored events, launched when registering starts (MraidFunction1 kind 7). */
class RegisterEventsTask(
    private val registrar: EventRegistration,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = registrar.registerStored()
}

/** Deletes all stored events when registering stops. */
class DeleteEventsAction(private val registrar: EventRegistration) : Action {
    override fun run() = registrar.deleteAllEvents()
}

/** Runs once the delete has completed. */
class DeleteEventsCallback(private val registrar: EventRegistration) : Action {
    override fun run() = registrar.onEventsDeleted()
}
