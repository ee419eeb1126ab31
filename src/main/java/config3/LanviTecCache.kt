/*
 * Supplies the LanviTec pieces that Config wires together. The text of config_lanvitec comes
 * either from the server, through a downloaded file, or from the bundled asset. applyConfig writes
 * that text into the config preferences, and the cache's flow reads it back out. The gate makes
 * any of these steps wait for a job to finish.
 */
package config3

import android.content.Context
import app.config.ConfigSettings
import app.prefs.Preference
import connection.ConnectionManager
import coroutine.AppScopes
import java.io.File
import java.util.logging.Level
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import logs.AppLogs
import net.NetworkResult
import preferences.PreferenceStorage
import web.FileRequest
import web.RequestManager

/** The config preferences as a store of strings; "" (the store's own default) until one is set. */
internal fun ConfigSettings.getString(key: String, @Suppress("UNUSED_PARAMETER") default: String): Preference<String> =
    PreferenceStorage(preferences, AppScopes.scope).getString(key)

/** The value now and after each change. */
internal fun <T> Preference<T>.asFlow(): Flow<T> = callbackFlow {
    val subscription = observe().subscribe { trySend(it) }
    awaitClose { subscription.dispose() }
}

/** Where the stored config is read. */
internal val Config.Store.dispatcher: CoroutineDispatcher get() = Dispatchers.IO

/** The stored cross-promo config (config_lanvitec). */
internal class LanviTecCache(private val settings: ConfigSettings) {
    /**
     * Lazy, and the same flow object on every read. Each collector still gets its own subscription
     * to the preference.
     */
    val flow: Lazy<Flow<String?>> = lazy { settings.getString("config_lanvitec", "").asFlow() }

    fun applyConfig(config: String, onApplied: () -> Unit) {
        // apply() updates the in-memory preferences at once and writes to disk later. onApplied
        // therefore runs when the value is readable but possibly before it has been persisted.
        settings.preferences.edit().putString("config_lanvitec", config).apply()
        onApplied()
    }
}

/** Runs a step once [ready] is done. */
internal class LanviTecReadyGate(private val ready: Job) {
    suspend fun <T> runWhenReady(logNonInit: Boolean, block: suspend () -> T): T {
        val log = AppLogs.logger
        // The wait is logged only when the caller asks for it and the job is still running. A job
        // that has already finished lets block run at once.
        if (logNonInit && !ready.isCompleted && log.isEnabled) log.julLogger.log(Level.FINE, "Waiting for the config")
        ready.join()
        return block()
    }
}

/** Fetches config_lanvitec from the server into the cache. */
internal class LanviTecRequestState(context: Context, private val cache: LanviTecCache) {
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val requests = RequestManager(ConnectionManager(context))
    private val file = File(context.cacheDir, "config_lanvitec.json")

    /** [url]: where the config is served. */
    suspend fun sendLanviTecConfig(url: String) {
        val result = requests.sendRequest(FileRequest(file, url))
        // Any result other than Success throws IllegalStateException to the caller, and nothing is
        // stored.
        check(result is NetworkResult.Success) { "LanviTec config not fetched: $result" }
        // The whole file is read back as text and stored as it is, without parsing.
        cache.applyConfig(file.readText()) {}
    }
}

/** Reads the default config that the app ships (assets/lanvitec/config_lanvitec.json). */
internal class DefaultConfigProvider(val context: Context) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}

/**
 * A missing asset makes open throw out of this function. use closes the reader after the text has
 * been read.
 */
internal fun loadDefaultConfig(provider: DefaultConfigProvider): String? =
    provider.context.assets.open("lanvitec/config_lanvitec.json").bufferedReader().use { it.readText() }
