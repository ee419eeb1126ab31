package eventcounts

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** How many times the event of this name happened. */
@Entity(tableName = "events_count")
data class EventsCount(
    @PrimaryKey @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "event_count") val eventCount: Int,
)
