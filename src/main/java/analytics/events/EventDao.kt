/*
 * Room DAO over the events table, where immediate_event divides rows into an immediate pool and
 * the pool with 0 that batches and counts read.
 */
package analytics.events

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import model.EventModel

/**
 * Dao controller for events db.
 */
@Dao
interface EventDao {

    @Insert
    fun insert(event: EventModel): Long

    @Query("SELECT * FROM events WHERE id = :eventId")
    fun getEvent(eventId: Long): EventModel

    @Query("UPDATE events SET immediate_event = 0 WHERE immediate_event = 1")
    fun clearImmediateEvents()

    /**
     * There is no ORDER BY, so which rows fill the batch is not fixed by the query.
     */
    @Query("SELECT * FROM events WHERE immediate_event = 0 LIMIT :batchSize")
    fun getBatch(batchSize: Int): List<EventModel>

    @Delete
    fun deleteEvent(event: EventModel)

    @Delete
    fun deleteEvents(events: List<EventModel>)

    @Query("DELETE FROM events")
    fun clearEvents()

    @Update
    fun updateEvent(event: EventModel)

    @Query("SELECT COUNT(*) FROM events WHERE immediate_event = 0")
    fun countNonImmediate(): Long

    /**
     * Removes rows whose time is strictly below the timestamp and returns how many were removed.
     */
    @Query("DELETE FROM events WHERE time < :timestamp")
    fun deleteOlderThan(timestamp: Long): Int
}
