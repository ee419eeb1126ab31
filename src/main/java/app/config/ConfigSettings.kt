/*
 * Gives the config module its stored config string as a flow, plus a Gson built in the background.
 * The flow sends the current "config" value first, then each new value written under that key
 * while it is collected. It unregisters its listener when collection stops.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import coroutine.AppScopes
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

/**
 * Where the config is kept: the encrypted JSON under "config" in the config preferences, its
 * decrypted values as a flow, and the Gson that parses it.
 */
internal class ConfigSettings(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("com.lorrafen.config", Context.MODE_PRIVATE)

    /**
     * Gson is built once, asynchronously in the app scope, so users await the Deferred rather than
     * building their own.
     */
    val gsonDef: Deferred<Gson> = AppScopes.scope.async { GsonProvider().invoke() }

    /** The stored config now and after each change, decrypted; "" when unreadable. */
    val configStringFlow: Flow<String> = StringConfigFlow(callbackFlow {
        // Keys other than "config" are ignored, and a missing value is sent as an empty string.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (key == "config") trySend(prefs.getString(key, "") ?: "")
        }
        send(preferences.getString("config", "") ?: "")
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // awaitClose keeps the callbackFlow open until the collector cancels, then removes the
        // listener so the preferences stop calling it.
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }).catch { ConfigFlowErrorHandler().handle(this, it) }
}
