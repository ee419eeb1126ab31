/*
 * Keeps the number of non-immediate events in a subject that replays its latest value. It starts
 * at 0 and is first refreshed from the DAO on the io scheduler at construction.
 */
package analytics.events

import androidx.annotation.WorkerThread
import eventlog.EventLog
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.logging.Level

/**
 * Count tracker for events db.
 */
class EventCountTracker(val dao: EventDao) {

    val count: BehaviorSubject<Long> = BehaviorSubject.createDefault(0L)

    init {
        Completable.fromAction { syncCount() }.subscribeOn(Schedulers.io()).subscribe()
    }

    @WorkerThread
    @Synchronized
    fun syncCount() {
        val batchSize = dao.countNonImmediate()
        count.onNext(batchSize)
        if (EventLog.enabled) {
            EventLog.delegate.log(Level.FINE, "[BatchCount] sync, new value: $batchSize")
        }
    }
}
