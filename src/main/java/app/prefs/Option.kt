package app.prefs

import mv.j
import mv.u_2
import yu.n_2

internal sealed class Option<out T>

/**
 * Null becomes None, so absence travels as a value rather than as null.
 */
internal fun <T : Any> T?.toOption(): Option<T> =
    this?.let { Some(it) } ?: None

/**
 * Keeps only [Some] items and emits their values.
 */
internal fun n_2.mapToObservable(): u_2 =
    u_2(j(this) { it is Some<*> }, { (it as Some<*>).value })
