/*
 * Creates one single-thread executor, whose threads come from UnityThreadFactory, and a coroutine
 * context that runs on it. DispatcherHolder wraps the same executor as an Rx scheduler, so
 * coroutine and Rx work share one thread.
 */
package com.lorrafen.unity

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Single-thread executor and the coroutine context running on it.
 */
object CoroutineSetup {

    val executor: ExecutorService = Executors.newSingleThreadExecutor(UnityThreadFactory())

    /**
     * Because the handler is part of this context, uncaught exceptions from coroutines launched
     * with it reach handleException instead of the thread's default handler.
     */
    val dispatcher: CoroutineContext = executor.asCoroutineDispatcher() + ExceptionHandler()

    private class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Errors are swallowed
            exception.message
        }
    }
}
