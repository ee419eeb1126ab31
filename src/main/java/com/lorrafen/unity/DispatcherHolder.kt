package com.lorrafen.unity

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object DispatcherHolder {

    /**
     * Wraps the same single-thread executor as CoroutineSetup, so both share one thread.
     */
    val dispatcher: Scheduler

    init {
        val executor = CoroutineSetup.executor
        // Touches the shared scheduler holder before wrapping the executor
        Schedulers.single()
        dispatcher = Schedulers.from(executor)
    }

}
