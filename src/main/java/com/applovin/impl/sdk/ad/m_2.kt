/*
 * Adapts a Kotlin function to an RxJava Function by forwarding each value and returning the
 * function's result unchanged.
 */
package com.applovin.impl.sdk.ad

import io.reactivex.functions.Function

/** A Kotlin function as an Rx mapper ([kind] is the shrunk group's case; kind 7 is the one built). */
class m_2(private val function: (Any?) -> Any?, private val kind: Int) : Function<Any?, Any?> {
    override fun apply(value: Any): Any? = function(value)
}
