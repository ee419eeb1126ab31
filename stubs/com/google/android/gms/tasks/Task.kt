// Stand-in for Play services' Task, as Play's in-app review stand-in returns it: done at once, successful.
package com.google.android.gms.tasks

class Task<T>(val result: T) {
    val isSuccessful = true

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
