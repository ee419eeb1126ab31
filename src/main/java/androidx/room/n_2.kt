/*
 * Runs one of four actions that need no receiver, chosen by caseIndex: a no-op statement binder,
 * SEVERE logging of a throwable, conversion of an EventInfo to its payload, and a no-op Long
 * consumer for any case number above 2.
 */
package androidx.room

import androidx.sqlite.SQLiteStatement
import billing.ErrorLogHolder
import events.EventInfo
import java.util.logging.Level

class n_2(
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // RoomRawQuery's default binding: it binds nothing.
            p1 as SQLiteStatement
            Unit
        }

        1 -> {
            p1 as Throwable
            val logger = ErrorLogHolder.logger
            if (logger.enabled) {
                // A throwable without a message is logged with an empty string, and the throwable
                // itself is still attached.
                logger.delegate.log(Level.SEVERE, p1.message.orEmpty(), p1)
            }
            Unit
        }

        2 -> {
            (p1 as EventInfo).toPayload()
        }

        else -> {
            p1 as Long
            Unit
        }
    }
}
