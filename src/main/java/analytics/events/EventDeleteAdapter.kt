/*
 * Gives the event DAO a delete adapter that removes one events row by id, binding the entity's id
 * to the statement's single parameter. A new adapter object is built each time the property is
 * read.
 */
package analytics.events

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import model.EventModel

/** The events' delete statement on a database connection, as Room 2.7 makes it for EventDao (ErrorLoggingFunction kind 0). */
internal val EventDao_Impl.deleteAdapter: EntityDeleteOrUpdateAdapter<EventModel>
    get() = object : EntityDeleteOrUpdateAdapter<EventModel>() {
        override fun createQuery() = "DELETE FROM `events` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: EventModel) = statement.bindLong(1, entity.id)
    }
