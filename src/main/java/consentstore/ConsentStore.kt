/*
 * Holds the shared state of the applies refresh: a status flow, atomic fields for the last source,
 * flag, region and request status, and signals for applies events and data changes.
 * RefreshScheduler reposts its refresh on the main looper after a fixed delay each time refresh is
 * called.
 */
package consentstore

import applies.AppliesEvent
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import region.Region
import region.RegionSource

/**
 * Where the applies refresh stands: its status, the scheduler that runs the refresh again, and the
 * last applies data the server gave (with its source, region and request status); [listener] hears
 * each update.
 */
class ConsentStore(val scheduler: RefreshScheduler, val listener: Listener) {
    /**
     * The flow is created only on first read, and it starts as Idle.
     */
    val channel: Lazy<MutableStateFlow<Status>> = lazy { MutableStateFlow<Status>(Status.Idle) }
    val events = Signal<AppliesEvent>()
    val source = AtomicReference(RegionSource.NONE)
    val state = AtomicReference(false)
    val region = AtomicReference(Region.UNKNOWN)
    val requestStatus = AtomicInteger(0)
    val dataChanged = Signal<Unit>()

    interface Listener {
        fun onDataUpdated()
    }
}

/** Values handed on to the current collectors of [values] without waiting, by [post] or [emit]. */
class Signal<T> {
    /**
     * There is no replay and there are 16 spare slots. A value reaches only the collectors present
     * at the time it is posted.
     */
    private val flow = MutableSharedFlow<T>(extraBufferCapacity = 16)
    val values: SharedFlow<T> = flow

    fun post(value: T) {
        // tryEmit never suspends. With no collectors the value is simply dropped. Once 16 values
        // wait on a slow collector, tryEmit returns false and the value is lost.
        flow.tryEmit(value)
    }

    fun emit(value: T) = post(value)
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
