/*
 * Adapts a one-argument function to an emitter: each call pushes the value as onNext and returns
 * Unit.
 */
package emitters

import io.reactivex.ObservableEmitter

/** Merged callback; kind 1 hands each value on to the emitter. */
class EmitterCallbacks(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The target is cast to an emitter on each call. A null value fails at the !! before
        // onNext.
        @Suppress("UNCHECKED_CAST")
        (target as ObservableEmitter<Any>).onNext(value!!)
        return Unit
    }
}
