/*
 * Keeps the servers' base URL in a volatile field. init fills it from resources only when no URL
 * was assigned earlier, so an earlier assignment wins.
 */
package app.network

import android.content.Context
import com.lorrafen.find.word.games.R

/**
 * Where the app's servers are: the base URL from the string resource server_url (the local
 * server replacement), read at start unless already set.
 */
object ServerSettings {

    @Volatile
    var baseUrl: String = ""

    fun init(context: Context) {
        if (baseUrl.isEmpty()) baseUrl = context.getString(R.string.server_url)
    }
}
