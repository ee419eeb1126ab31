/*
 * Room data-access interface for the events_count table: insert a row, bump one named counter,
 * fetch rows for a set of names, and clear the table, all as suspend functions.
 */
package app.billing.events

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import eventcounts.EventsCount

@Dao
interface EventsCountDao {

    @Insert
    suspend fun insert(eventsCount: EventsCount)

    /**
     * Returns the number of rows changed, so 0 means no row has that name and nothing was counted.
     */
    @Query("UPDATE events_count SET event_count = event_count + 1 WHERE name = :eventName")
    suspend fun incrementCount(eventName: String): Int

    @Query("SELECT * FROM events_count WHERE name IN (:eventNames)")
    suspend fun findByNames(eventNames: Set<String>): List<EventsCount>

    @Query("DELETE FROM events_count")
    suspend fun deleteAll()
}
