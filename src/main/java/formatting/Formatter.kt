/*
 * Turns any value, null included, into text through toString.
 */
package formatting

/** Formats a value as text ("null" for none). */
object Formatter {
    @JvmStatic
    fun format(value: Any?): String = value.toString()
}
