/*
 * Builds a Gson whose ConfigDto adapter is taken from a default Gson instance; nothing here
 * actually suspends.
 */
package app.config

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.dto.ConfigDto

internal class GsonProvider {
    suspend fun invoke(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(ConfigDto::class.java, Gson().getAdapter(ConfigDto::class.java))
            .create()
    }
}
