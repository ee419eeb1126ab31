/*
 * Picks between two callbacks by kind. Kind 0 runs the same counter increment as the DAO's
 * incrementCount on a supplied database, binding text as the event name. Other kinds use text as a
 * prefix for a line.
 */
package app.billing.events

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Two callbacks sharing one class, chosen by [kind]: 0 increments the count of the event named [text],
 * any other value prefixes a line with [text].
 */
class IncrementCountStatement(
    val text: String?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val connection = p1 as SupportSQLiteDatabase
                val statement = connection.compileStatement("UPDATE events_count SET event_count = event_count + 1 WHERE name = ?")
                try {
                    // A null name binds SQL NULL. Because "name = NULL" is never true, no row is
                    // updated.
                    if (text == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindString(1, text)
                    }
                    // The affected-row count is this branch's result, and it is 0 when no row
                    // matches.
                    statement.executeUpdateDelete()
                } finally {
                    statement.close()
                }
            }
            else -> {
                val line = p1 as String
                // The !! means text must be non-null for every kind other than 0.
                val indent = text!!
                // Blank lines become the longer of the line and the prefix.
                if (line.isBlank()) {
                    // Example: with prefix "    " (4 spaces), a blank line of 1 space becomes "
                    // ", while a blank line of 6 spaces is kept as it is.
                    if (line.length < indent.length) indent else line
                } else {
                    // Example: prefix "> " and line "abc" give "> abc".
                    indent + line
                }
            }
        }
    }
}
