/*
 * Reads the stored lanvitec JSON string as a flow, drops empty strings and parses each remaining
 * string into a LanviTecConfig with Gson. Filtering and parsing are hand-written Flow wrappers.
 * Their collect passes a wrapping collector upstream, so each stage acts on values as they are
 * emitted. Parsed values and any error that ends the flow are logged when ConfigLogs is enabled.
 */
package config3

import com.google.gson.Gson
import lanvitec.LanviTecConfig
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import logs.ConfigLogs

internal class LanviTecConfigFlow(
    private val config: Config,
    private val gson: Gson?
) {

    /**
     * Parses the stored cross promo json into config objects
     */
    fun parse(): Flow<Any?> {
        val configStore = config.configStore
        // With an empty default, an unset key yields an empty string, which the filter stage then
        // drops. The read runs on the store's own dispatcher.
        val jsonConfigFlow: Flow<String> = configStore.settings.getString("config_lanvitec", "").asFlow()
            .flowOn(configStore.dispatcher)
        return LanviTecParsedFlow(LanviTecFilteredFlow(jsonConfigFlow), gson)
            .onEach { LanviTecLogSuccess(it).log() }
            .onCompletion { LanviTecErrorHandler(it).log() }
            .flowOn(Dispatchers.Default)
    }

    private class LanviTecFilteredFlow(
        private val source: Flow<String>
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(LanviTecFilterCollector(collector))
        }
    }

    private class LanviTecParsedFlow(
        private val source: Flow<String>,
        private val gson: Gson?
    ) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            source.collect(LanviTecParseCollector(collector, gson))
        }
    }

    private class LanviTecFilterCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            // Skipping empty strings keeps the unset default away from the parser.
            if (value.isNotEmpty()) {
                collector.emit(value)
            }
        }

    }

    private class LanviTecParseCollector(
        private val collector: FlowCollector<Any?>,
        private val gson: Gson?
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            // If gson is null, checkNotNull throws IllegalStateException, which ends the flow and
            // reaches the error logger.
            collector.emit(checkNotNull(gson).fromJson(value, LanviTecConfig::class.java))
        }

    }

    private class LanviTecLogSuccess(
        private val value: Any?
    ) {

        fun log() {
            if (ConfigLogs.enabled) {
                ConfigLogs.logger.log(Level.FINE, "Sending LanviTecConfig to: " + LanviTecConfig::class.java.toString() + "\n" + value)
            }
        }

    }

    private class LanviTecErrorHandler(
        private val error: Throwable?
    ) {

        fun log() {
            // A null error means the flow completed normally, and that case is not logged.
            if (error != null) {
                if (ConfigLogs.enabled) {
                    ConfigLogs.logger.log(Level.SEVERE, "Error on LanviTecConfig parsing", error)
                }
            }
        }

    }

}
