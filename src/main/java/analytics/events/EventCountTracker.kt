package analytics.events

import androidx.annotation.WorkerThread
import eventlog.EventLog
import iv.e
import java.util.logging.Level
import zv.a_2

/**
 * Count tracker for events db.
 */
class EventCountTracker(val dao: EventDao) {

    val count: a_2<Long> = a_2.w(0L)

    init {
        e(dv.a_2 { syncCount() }).k(yv.a_2.c).h()
    }

    @WorkerThread
    @Synchronized
    fun syncCount() {
        val batchSize = dao.countNonImmediate()
        count.b(batchSize)
        if (EventLog.enabled) {
            EventLog.delegate.log(Level.FINE, "[BatchCount] sync, new value: $batchSize")
        }
    }
}
