/*
 * A process-wide flag in a static field, false until some caller sets it.
 */
package com.moloco.sdk.internal.publisher

/** [a]: whether the user has given Firebase analytics consent at some time in this process. */
object a_2 {
    @JvmField
    var a: Boolean = false
}
