/*
 * Generic adapter: apply passes each value straight to the function and returns its result.
 */
package com.ironsource

import io.reactivex.functions.Function

/** A Kotlin function as an RxJava Function. */
class sw_2<T : Any, R>(private val function: (T) -> R, private val kind: Int) : Function<T, R> {
    override fun apply(value: T): R = function(value)
}
