/*
 * Passes every DAO call to the wrapped dao and keeps the tracker's count of non-immediate events
 * current. It adjusts the cached value by known amounts where it can and requeries the table where
 * the change is unknown.
 */
package analytics.events

import eventlog.EventLog
import java.util.logging.Level
import model.EventModel

/**
 * Dao wrapper with inner cached count tracking.
 */
internal class EventCountingDao(
    val dao: EventDao,
    val tracker: EventCountTracker
) : EventDao by dao {

    override fun insert(event: EventModel): Long {
        val rowId = dao.insert(event)
        // Only non-immediate inserts change the count, because it tracks rows with immediate_event
        // = 0.
        if (!event.isImmediate) {
            onEventCountChanged(1)
        }
        return rowId
    }

    /**
     * Clearing moves an unknown number of rows into the counted pool, so the count is requeried.
     */
    override fun clearImmediateEvents() {
        dao.clearImmediateEvents()
        tracker.syncCount()
    }

    override fun updateEvent(event: EventModel) {
        dao.updateEvent(EventModel.copyOf(event))
        // No row is added, but the update may move the event between pools, so the count is recomputed.
        tracker.syncCount()
    }

    override fun deleteEvents(events: List<EventModel>) {
        dao.deleteEvents(events)
        onEventCountChanged(-events.size)
    }

    /**
     * The table is empty afterwards, so the count is set to 0 under the tracker lock without a
     * query.
     */
    override fun clearEvents() {
        dao.clearEvents()
        synchronized(tracker) {
            tracker.count.onNext(0L)
            if (EventLog.enabled) {
                EventLog.delegate.log(Level.FINE, "[BatchCount] reset")
            }
        }
    }

    /**
     * The deleted total spans both pools and cannot simply be subtracted, so the count is
     * requeried.
     */
    override fun deleteOlderThan(timestamp: Long): Int {
        val deleted = dao.deleteOlderThan(timestamp)
        tracker.syncCount()
        return deleted
    }

    private fun onEventCountChanged(diff: Int) {
        synchronized(tracker) {
            // For example, a cached 3 minus five deleted events gives -2, which triggers a full
            // resync instead of publishing a negative count.
            val newValue = tracker.count.value!! + diff
            if (newValue >= 0L) {
                if (EventLog.enabled) {
                    EventLog.delegate.log(
                        Level.FINE,
                        "[BatchCount] onEventCountChanged, diff: $diff, new value: $newValue"
                    )
                }
                tracker.count.onNext(newValue)
            } else {
                if (EventLog.enabled) {
                    EventLog.delegate.log(
                        Level.WARNING,
                        "[BatchCount] onEventCountChanged, new value is negative, force sync requested"
                    )
                }
                tracker.syncCount()
            }
        }
    }
}
