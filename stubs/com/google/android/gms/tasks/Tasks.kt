// Stand-in for Play services' Tasks and Continuation: a task done at once with the given result, and the step run after one.
package com.google.android.gms.tasks

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T) = Task(result)
}

fun interface Continuation<T, R> {
    fun then(task: Task<T>): R
}
