/*
 * Defines the Room database "billing.db", which holds EventsCount rows at schema version 1. It is
 * built through SingletonHolder from the application context, so no activity context is kept.
 */
package app.billing.events

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import eventcounts.EventsCount
import singleton.SingletonHolder

/** The billing database: the events_count table. */
@Database(entities = [EventsCount::class], version = 1, exportSchema = false)
abstract class BillingDatabase : RoomDatabase() {

    abstract fun eventsCountDao(): EventsCountDao

    companion object {
        val instanceHolder = SingletonHolder<BillingDatabase, Context> {
            Room.databaseBuilder(it.applicationContext, BillingDatabase::class.java, "billing.db").build()
        }
    }
}
