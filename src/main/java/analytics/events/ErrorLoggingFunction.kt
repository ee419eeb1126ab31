/*
 * Action 0 deletes a list of events through the target DAO's delete adapter on the given SQLite
 * connection and returns null. Any other action logs a registration failure at SEVERE, naming the
 * event passed as argument, and returns Unit.
 */
package analytics.events

import androidx.sqlite.SQLiteConnection
import app.sync.EtsEvent
import java.util.logging.Level
import model.EventModel
import registration.EventRegistration

/**
 * Function whose behaviour is selected by [action], working on [target] and [argument].
 */
class ErrorLoggingFunction(
    val action: Int,
    val target: Any?,
    val argument: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (action) {
        0 -> {
            val connection = value as SQLiteConnection
            @Suppress("UNCHECKED_CAST")
            val events = argument as List<EventModel>
            (target as EventDao_Impl).deleteAdapter.handleMultiple(connection, events)
            null
        }
        else -> {
            val error = value as Throwable
            val logger = (target as EventRegistration).logger
            // Checking enabled first means the message string is not built when logging is off.
            if (logger.enabled) {
                logger.delegate.log(
                    Level.SEVERE,
                    "[REG] Event registration error, name: " + (argument as EtsEvent).name,
                    error
                )
            }
            Unit
        }
    }
}
