/*
 * Wraps a Kotlin function as an RxJava Function, calling it unchanged for each value.
 */
package rxadapters

import io.reactivex.functions.Function

/** A Kotlin function as an Rx mapper. */
class FunctionAdapter<T : Any, R>(private val function: (T) -> R, private val kind: Int) : Function<T, R> {
    override fun apply(value: T): R = function(value)
}
