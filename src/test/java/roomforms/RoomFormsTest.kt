/*
 * Checks raw database statements against tables that Room builds. Each statement object is made
 * with 0, then called with the database's writable SupportSQLiteDatabase, and its return value is
 * asserted. The first test follows rows in the events database from counted, to moved, to cleared.
 * The second increments a named counter in the billing database and then empties that table. Each
 * test builds its own in-memory database, so no rows carry over between them.
 */
package roomforms

import analytics.events.CountQueryFunction
import analytics.events.EventDatabase
import analytics.events.MultiActionFunction
import analytics.events.ProductsFunction
import androidx.room.Room
import app.billing.events.BillingDatabase
import app.billing.events.DispatchHandler
import app.billing.events.IncrementCountStatement
import model.EventModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The merged groups' Room cases, in their Room 2.6 forms, on the real tables. */
@RunWith(RobolectricTestRunner::class)
class RoomFormsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun eventsCountedMovedToTheBatchPoolAndCleared() {
        // Room refuses queries on the main thread unless allowMainThreadQueries is set, and these
        // calls run on the test's main thread.
        val db = Room.inMemoryDatabaseBuilder(app, EventDatabase::class.java).allowMainThreadQueries().build()
        // The two rows differ only in name and the last flag, false then true. CountQueryFunction
        // sees one of them at first (1), both after MultiActionFunction (2) and none after
        // ProductsFunction (0).
        db.eventDao().insert(EventModel(0, "a", "{}", 1L, false))
        db.eventDao().insert(EventModel(0, "b", "{}", 1L, true))
        val sqlite = db.openHelper.writableDatabase
        assertEquals(1L, CountQueryFunction(0)(sqlite))
        MultiActionFunction(0)(sqlite)
        assertEquals(2L, CountQueryFunction(0)(sqlite))
        ProductsFunction(0)(sqlite)
        assertEquals(0L, CountQueryFunction(0)(sqlite))
    }

    @Test
    fun eventCountIncrementedByNameAndCleared() {
        val db = Room.inMemoryDatabaseBuilder(app, BillingDatabase::class.java).allowMainThreadQueries().build()
        val sqlite = db.openHelper.writableDatabase
        sqlite.execSQL("INSERT INTO events_count (name, event_count) VALUES ('level_won', 1)")
        // The statement returns the number of rows it changed: 1 for the existing name and 0 for
        // an unknown one, which adds no row. The stored count goes from 1 to 2.
        assertEquals(1, IncrementCountStatement("level_won", 0)(sqlite))
        assertEquals(0, IncrementCountStatement("missing", 0)(sqlite))
        sqlite.query("SELECT event_count FROM events_count").use { it.moveToFirst(); assertEquals(2, it.getInt(0)) }
        DispatchHandler(0)(sqlite)
        sqlite.query("SELECT COUNT(*) FROM events_count").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }
}
