// Stand-in for the crash-reporting service's non-fatal exception task: records the exception.
package com.ironsource

import crash.Controller

class nx_2(
    private val controller: Controller,
    private val exception: Throwable,
    private val keys: Map<String, String>,
    private val kind: Int
) : Runnable {
    override fun run() {
        controller.reports.add(exception.stackTraceToString())
    }
}
