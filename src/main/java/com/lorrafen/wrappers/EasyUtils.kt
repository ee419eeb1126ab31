/*
 * Gives Java callers a static entry point that accepts a boolean result, which may be null.
 */
package com.lorrafen.wrappers

/**
 * The Unity plugin's handler of a boolean activity result (a permission request's answer; the merged lambda
 * androidx.browser.trusted.h takes it). Nothing in the first commit shows what it does with the answer, so it does nothing.
 */
object EasyUtils {
    @JvmStatic
    fun handleActivityResult(granted: Boolean?) {}
}
