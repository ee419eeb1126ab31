/*
 * Entry point for metrics: it builds a metrics repository and a trigger manager from the shared
 * app component and config holders. Both of its write operations do nothing but log unless the
 * manager's triggersEnabled flag is set. fetchConfig runs updateConfig as a coroutine in the
 * manager's scope. setProductMetrics saves the string into the manager's product preferences, but
 * only after it parses as a JSON object. The repository is handed out only through the MetricsApi
 * interface.
 */
package metrics

import android.content.Context
import androidx.core.content.edit
import com.google.gson.JsonParser
import config3.Config
import config3.ConfigRequester
import core.AppComponent
import kotlinx.coroutines.launch
import logging.Loggers
import singleton.SingletonHolder
import metrics.triggers.ConfigTriggerManager
import java.util.logging.Level

internal class ConfigTrigger constructor(context: Context) : ConfigTriggerApi {

    internal class ConfigTriggerSingleton constructor(creator: Function1<Context, ConfigTrigger>) :
        SingletonHolder<ConfigTriggerApi, Context>(creator)

    companion object {
        val instance = ConfigTriggerSingleton(ConfigTriggerFactory)
    }

    private val repository: MetricsRepository

    private val configManager: ConfigTriggerManager

    /**
     * The repository and the manager get the same session tracker and relay tracker, so both react
     * to the same session events.
     */
    init {
        val appComponent = AppComponent.instanceHolder.get()
        val sessionTracker = appComponent.sessionTracker
        val sessionRelayTracker = appComponent.sessionRelayTracker
        repository = MetricsRepository(context, sessionTracker, sessionRelayTracker)
        configManager =
            ConfigTriggerManager(
                context,
                Config.instanceHolder.get() as ConfigRequester,
                sessionTracker,
                sessionRelayTracker,
                appComponent.applicationTracker,
                repository
            )
    }

    override fun fetchConfig() {
        val manager = configManager
        if (!manager.triggersEnabled.get()) {
            Loggers.metrics.log(Level.INFO) { "[ConfigTrigger] Skip update config from product: Disabled" }
        } else {
            // invokeOnCompletion calls onUpdateCompleted however the job ends, whether it returns,
            // throws or is cancelled.
            manager.scope.launch { manager.updateConfig() }.invokeOnCompletion { manager.onUpdateCompleted() }
        }
    }

    override fun setProductMetrics(metrics: String) {
        val manager = configManager
        if (!manager.triggersEnabled.get()) {
            Loggers.metrics.log(Level.INFO) { "[ConfigTrigger] Skip set product metrics: Disabled" }
        } else {
            // If parsing or saving throws, the exception is logged with the raw string. Because
            // parsing comes first, invalid input never reaches the preferences, so the earlier
            // p_metrics value stays.
            runCatching {
                // Throws when the string is not a JSON object
                JsonParser.parseString(metrics).asJsonObject
                // The core-ktx edit extension applies the change asynchronously by default.
                manager.productPrefs.edit {
                    putString("p_metrics", metrics)
                }
                Loggers.metrics.log(Level.INFO) { "[ConfigTrigger] New product metrics saved" }
            }.exceptionOrNull()?.let { error ->
                Loggers.metrics.log(Level.WARNING, error) {
                    "[ConfigTrigger] Invalid JSON with metrics from product: $metrics"
                }
            }
        }
    }

    override fun getMetricsRepository(): MetricsApi = repository
}
