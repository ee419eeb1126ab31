package com.facebook

import eventstore.BatchEventSender

/** Merged zero-argument lambda; kind 3 (app.reporting.TaskRouter's last kind) sends one batch: 0 when it went, 4 when not. */
class g(val target: Any, val kind: Int) : java.util.concurrent.Callable<Any?> {
    override fun call(): Any? = if ((target as BatchEventSender).sendBatch()) 0 else 4
}
