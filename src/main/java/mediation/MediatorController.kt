/*
 * Exposes the current load subscription so callers can replace or dispose it, next to the stop and
 * start calls.
 */
package mediation

import io.reactivex.rxjava3.internal.observers.LambdaObserver

/** A mediator's load cycle, which ServerEventsFunction's kind 2 restarts once an ad is ready. */
interface MediatorController {
    var loadDisposable: LambdaObserver<*>?

    fun stopLoading(force: Boolean)

    fun startLoading()
}
