/*
 * Option holding a non-null value; mapToObservable unwraps these.
 */
package app.prefs

internal data class Some<T : Any>(val value: T) : Option<T>()
