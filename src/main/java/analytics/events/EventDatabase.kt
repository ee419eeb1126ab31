/*
 * Declares the Room database over EventModel rows, at schema version 1 with no exported schema,
 * and hands out its EventDao.
 */
package analytics.events

import androidx.room.Database
import androidx.room.RoomDatabase
import model.EventModel

/** The database of stored events, table "events". */
@Database(entities = [EventModel::class], version = 1, exportSchema = false)
abstract class EventDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao
}
