/*
 * Reads a stream fully through a buffered reader, which use() then closes.
 */
package utils

import java.io.InputStream

object InputStreamUtils {
    /** Reads the whole stream as UTF-8 and closes it. */
    fun readString(input: InputStream): String = input.bufferedReader().use { it.readText() }
}
