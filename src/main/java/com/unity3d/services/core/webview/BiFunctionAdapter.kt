package com.unity3d.services.core.webview

import io.reactivex.functions.BiFunction

/** A Kotlin function of two values as an Rx zipper. */
class BiFunctionAdapter<T1 : Any, T2 : Any, R : Any>(private val function: (T1, T2) -> R, private val kind: Int) : BiFunction<T1, T2, R> {
    override fun apply(first: T1, second: T2): R = function(first, second)
}
