/*
 * Rejects null, empty and whitespace-only config strings such as "  ".
 */
package util

object StringUtils {
    /** A config string is valid when it holds more than white space. */
    fun isValid(value: String?): Boolean = !value.isNullOrBlank()
}
