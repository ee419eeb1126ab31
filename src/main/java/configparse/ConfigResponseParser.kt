/*
 * Implementations take an OkHttp response and return the parsed result, of any type or null.
 */
package configparse

import okhttp3.Response

/** Reads a config server answer (androidx.room.k_2's last kind); nothing in the first commit builds one. */
interface ConfigResponseParser {
    fun parse(response: Response): Any?
}
