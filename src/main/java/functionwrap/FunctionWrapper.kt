/*
 * Adapts a Kotlin function to RxJava's Function by calling it on each apply; kind does not change
 * the call.
 */
package functionwrap

import io.reactivex.functions.Function

/** A Kotlin function handed to RxJava as its Function; kind names the merged lambda it came from, each applies it. */
class FunctionWrapper<T : Any, R : Any>(private val function: (T) -> R, private val kind: Int) : Function<T, R> {
    override fun apply(value: T): R = function(value)
}
