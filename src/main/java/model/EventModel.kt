/*
 * Room stores events in the "events" table. An id of 0 lets Room generate the key on insert.
 */
package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One stored analytics event: its name, its params as JSON, its time and whether it is immediate. */
@Entity(tableName = "events")
data class EventModel(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val params: String,
    val time: Long,
    @ColumnInfo(name = "immediate_event") val isImmediate: Boolean
) {
    companion object {
        /**
         * The copy keeps every field, the id included.
         */
        fun copyOf(event: EventModel) = event.copy()
    }
}
