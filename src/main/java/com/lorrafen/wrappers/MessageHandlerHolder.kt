/*
 * Exposed to Java as a plain static field, and UnityBridge reads and writes the handler through
 * it.
 */
package com.lorrafen.wrappers

import com.lorrafen.unity.JavaMessageHandler

/**
 * Holds the handler that Unity handed in; null until then.
 */
object MessageHandlerHolder {
    @JvmField
    var handler: JavaMessageHandler? = null
}
