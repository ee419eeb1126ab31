/*
 * A single-method fun interface, so a Kotlin lambda can stand for it.
 */
package l0

import com.android.billingclient.api.a_2

/** The callback that takes a billing result and its items (the merged lambda BoundTaskCallback implements it). */
fun interface i {
    fun a(result: a_2, items: List<*>)
}
