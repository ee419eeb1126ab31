package com.lorrafen.unity

object DispatcherHolder {

    /**
     * Wraps the same single-thread executor as CoroutineSetup, so both share one thread.
     */
    val dispatcher: pv.d_2

    init {
        val executor = CoroutineSetup.executor
        // Touches the shared scheduler holder before wrapping the executor
        yv.a_2.a
        dispatcher = pv.d_2(executor)
    }

}
