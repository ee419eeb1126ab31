package app.prefs

import io.reactivex.Observable

internal sealed class Option<out T>

/**
 * Null becomes None, so absence travels as a value rather than as null.
 */
internal fun <T : Any> T?.toOption(): Option<T> =
    this?.let { Some(it) } ?: None

/**
 * Keeps only [Some] items and emits their values.
 */
internal fun <T : Any> Observable<Option<T>>.mapToObservable(): Observable<T> =
    filter { it is Some<*> }.map { (it as Some<T>).value }
