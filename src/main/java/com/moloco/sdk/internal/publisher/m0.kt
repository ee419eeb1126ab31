/*
 * Passes each event unchanged to EventRegistration.register and returns whatever that call
 * returns, typed as Any?.
 */
package com.moloco.sdk.internal.publisher

import registration.EventRegistration

/** The event registrar's step from one event to its registration, a Completable (MraidCallbackAdapter's default kind runs it). */
class m0(private val registrar: EventRegistration) {
    operator fun invoke(event: Any?): Any? = registrar.register(event)
}
