/*
 * Each call casts the target to a FallbackDetectorFactory and returns a new detector from it.
 */
package androidx.room.coroutines

import anrhandlers.FallbackDetectorFactory

/** Merged zero-argument lambda; kind 2 creates the fallback ANR detector. */
class a_2(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (target as FallbackDetectorFactory).create()
}
