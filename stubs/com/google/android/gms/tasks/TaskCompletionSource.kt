// Stand-in for Play services' TaskCompletionSource: keeps the first outcome it is given (a result or an exception).
package com.google.android.gms.tasks

class TaskCompletionSource<T> {
    private var complete = false
    var result: T? = null
        private set
    var exception: Exception? = null
        private set

    fun trySetResult(value: T): Boolean {
        if (complete) return false
        complete = true
        result = value
        return true
    }

    fun setResult(value: T) {
        check(trySetResult(value)) { "Task is already complete" }
    }

    fun setException(e: Exception) {
        check(!complete) { "Task is already complete" }
        complete = true
        exception = e
    }
}
