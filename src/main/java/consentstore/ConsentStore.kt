package consentstore

import kotlinx.coroutines.flow.MutableStateFlow

/** Where the applies refresh stands: its status, and the scheduler that runs the refresh again. */
class ConsentStore(val scheduler: RefreshScheduler) {
    val channel: Lazy<MutableStateFlow<Status>> = lazy { MutableStateFlow<Status>(Status.Idle) }
}

/** Runs [refresh] again after [delayMillis] each time it is asked to. */
class RefreshScheduler(private val delayMillis: Long, private val refresh: () -> Unit) {
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())

    fun refresh() {
        handler.postDelayed(refresh, delayMillis)
    }
}

sealed class Status {
    object Idle : Status()
    class Failure(val error: Throwable) : Status()
}
