package com.moloco.sdk.internal.publisher

/** The event registrar's step from one event to its registration, a Completable (MraidCallbackAdapter's default kind runs it). */
interface m0 {
    operator fun invoke(event: Any?): Any?
}
