// Stand-in for Play services' Task, as Play's in-app review and FCM stand-ins return it: done at once, successful.
package com.google.android.gms.tasks

import java.util.concurrent.Executor

class Task<T>(val result: T) {
    val isSuccessful = true

    /**
     * Calls back at once, on this thread; Play services calls back on the main thread.
     */
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }

    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        listener.onSuccess(result)
        return this
    }

    fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<T>): Task<T> {
        executor.execute { listener.onSuccess(result) }
        return this
    }
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
