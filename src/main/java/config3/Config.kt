package config3

import android.content.Context
import app.config.ConfigSettings
import app.config.DelegatedTask
import app.config.GetConfigAction
import app.dto.ConfigDto
import coroutine.AppScopes
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import singleton.SingletonHolder

/**
 * The remote config: loaded at start from the stored encrypted copy.
 */
class Config(context: Context) : ConfigManager {

    companion object {
        val instanceHolder = SingletonHolder<Config, Context>(ConfigFactory)

        fun get(): ConfigManager = instanceHolder.get()
    }

    /** The stored config and the flow of its parsed values. */
    internal class Store(val settings: ConfigSettings) {
        @Suppress("UNCHECKED_CAST")
        val configFlow = DelegatedTask(0, settings).invoke() as MutableSharedFlow<ConfigDto>
    }

    internal val configManager = Store(ConfigSettings(context))

    /** Done once the stored config, if there is one, is in the config flow. */
    internal val initJob: Job = AppScopes.scope.launch {
        if (GetConfigAction(configManager.settings).invoke() != null) configManager.configFlow.first()
    }

    /** Completed by the first update from the server. */
    internal val updateSignal = CompletableDeferred<Unit>()

    override fun configUpdates(): Flow<Unit> = flow { asConfigFlowSuspend(false, this@Config) }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun <T> configFlow(mapper: ConfigMapper<T>, useCache: Boolean): Flow<T> =
        flow { asConfigFlowSuspend(useCache, this@Config) }.flatMapConcat {
            mappedConfigFlow(this@Config, mapper).onStart {
                if (configManager.configFlow.replayCache.isEmpty()) emit(mapper.map(null))
            }
        }
}
