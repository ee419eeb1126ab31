/*
 * An identity mapping: map returns its argument unchanged, null included.
 */
package utils

/** Maps a wrapped value to the value stored again; values pass unchanged. */
object ValueMapper {
    fun map(value: Any?): Any? = value
}
