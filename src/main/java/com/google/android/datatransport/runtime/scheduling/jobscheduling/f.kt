/*
 * Every kind reaches the else branch, which casts target to ReportRequest and arg to List before
 * sending; an arg that is not a list throws ClassCastException.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import java.util.concurrent.Callable
import reporting.ReportRequest

/** Merged callables; [kind] selects the body. Kind 6 (com.adjust.sdk.j kind 6) sends the purchase report and gives the server's answer. */
class f(private val kind: Int, private val target: Any?, private val arg: Any?) : Callable<Any> {
    override fun call(): Any = when (kind) {
        else -> (target as ReportRequest).send(arg as List<*>)
    }
}
