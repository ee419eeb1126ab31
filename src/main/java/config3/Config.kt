/*
 * Owns the app's remote config. Construction starts initJob, which loads the stored copy into the
 * config flow; a session-start update follows that load, and every later change of connectivity
 * triggers a further update. An update sends the stored ETag, stores any new config encrypted
 * along with its ETag, and completes updateSignal. The LanviTec steps wait on gates built over
 * initJob or updateSignal. Consumers read the config through configFlow, which first emits the
 * mapper's null result when nothing is stored yet.
 */
package config3

import abtest.AbTestGroups
import android.content.Context
import app.config.ConfigSettings
import app.config.DelegatedTask
import app.config.GetConfigAction
import app.config.web.ConfigRequestManager
import app.config.web.ConfigResult
import app.config.web.RetrySendCoroutine
import app.config.web.ConfigHolder
import app.dto.ConfigDto
import app.network.ServerSettings
import app.security.crypto.AesCipher
import attribution.AttributionCache
import connection.ConnectionManager
import core.CoreApi
import coroutine.AppScopes
import eventlog.EventLogger
import identification.IdentificationApi
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logs.AppLogs
import modules.AnalyticsModulesApi
import singleton.SingletonHolder
import triggerapi.TriggerMetricsProvider
import analytics.AnalyticsSource

/**
 * The remote config: loaded at start from the stored encrypted copy, then updated from the config
 * server when a session starts or the connection comes back.
 */
class Config(context: Context) : ConfigManager, ConfigRequester {

    companion object {
        /**
         * get() hands out the holder's instance typed as ConfigManager, the view most consumers
         * use.
         */
        val instanceHolder = SingletonHolder<Config, Context>(ConfigFactory)

        fun get(): ConfigManager = instanceHolder.get()
    }

    /** The stored config and the flow of its parsed values. */
    internal class Store(val settings: ConfigSettings) {
        @Suppress("UNCHECKED_CAST")
        val configFlow = DelegatedTask(0, settings).invoke() as MutableSharedFlow<ConfigDto>
    }

    internal val configStore = Store(ConfigSettings(context))

    private val connectionManager = ConnectionManager(context)

    /**
     * Lazy, so the core, identification and attribution singletons are first touched at the first
     * config request rather than while Config is being built.
     */
    private val requestManager by lazy {
        val core = CoreApi.getInstance()
        ConfigRequestManager(
            context, connectionManager, core.getSessionTracker(), core.getNewSessionTracker(),
            configStore.settings, EventLogger(), IdentificationApi.getInstance(),
            ConfigHolder(AttributionCache(context)), AnalyticsModulesApi()
        )
    }

    /** Done once the stored config, if there is one, is in the config flow. */
    internal val initJob: Job = AppScopes.scope.launch {
        // With no stored config the job completes at once. Otherwise it finishes only when the
        // flow has emitted its first value.
        if (GetConfigAction(configStore.settings).invoke() != null) configStore.configFlow.first()
    }

    /** Completed by the first update from the server. */
    internal val updateSignal = CompletableDeferred<Unit>()

    internal val requestInProgress = AtomicBoolean(false)

    @Volatile
    internal var configUpdated = false

    private var updateJob: Job? = null

    @Volatile
    private var triggerProvider: TriggerMetricsProvider? = null

    init {
        // The app's start opens a session; a regained connection updates too.
        AppScopes.scope.launch {
            // Joining initJob first keeps the session-start update from racing the load of the
            // stored copy.
            initJob.join()
            SessionStartMonitor(this@Config).run(101)
        }
        // distinctUntilChanged drops repeated states and drop(1) skips the state current at
        // subscription. Only a real change of connectivity reaches the handler.
        LifecycleFilterFlow(connectionManager.observe().distinctUntilChanged().drop(1))
            .onEach { ConnectionEstablishedHandler(this).run(it) }
            .launchIn(AppScopes.scope)
    }

    // The cross-promo (LanviTec) config: config_lanvitec, the default one while none is stored,
    // fetched from the server once the config has been updated.
    internal val lanviTecCache = LanviTecCache(configStore.settings)
    /**
     * Gated on updateSignal, so the LanviTec steps behind this gate wait until a config update has
     * finished without throwing.
     */
    internal val lanviTecReadyGate = LanviTecReadyGate(updateSignal)

    /** Open once the stored config is loaded. */
    internal val configReadyGate = LanviTecReadyGate(initJob)
    internal val requestStateLazy = lazy { LanviTecRequestState(context, lanviTecCache) }
    internal val defaultConfigProviderLazy = lazy { DefaultConfigProvider(context) }
    /** Where the analytics event listeners come from (MultiCaseSupplierA case 2 builds them). */
    @JvmField val analytics = lazy { AnalyticsSource { emptySet() } }
    /** The listener of all those analytics listeners (MultiCaseSupplierB case 4 wraps it in an EventBus). */
    @JvmField val events = lazy { com.applovin.mediation.adapters.MultiCaseSupplierA(this, 2).invoke() }
    /**
     * Rebuilt on every read, so a change to ServerSettings.baseUrl applies to the next fetch.
     */
    internal val lanviTecConfigUrl: String get() = ServerSettings.baseUrl + "lanvitec"

    init {
        AppScopes.scope.launch { EnsureDefaultConfig(this@Config).run() }
        AppScopes.scope.launch { LanviTecConfigRequest(this@Config).run() }
    }

    /** Starts an update unless [single] and one is running. */
    @Synchronized
    internal fun launchConfigUpdate(force: Boolean, notify: Boolean, single: Boolean): Job {
        // With single set, an update that is still active is returned instead of launching
        // another. Otherwise each call launches a new update, and that update becomes the tracked
        // job. For example, two single calls made while the first request is in flight both get
        // that first job.
        updateJob?.takeIf { single && it.isActive }?.let { return it }
        return AppScopes.scope.launch { requestConfigUpdate(force, notify, isApp = true) }
            .also { updateJob = it }
    }

    /** Requests the config from the server; a new one is stored encrypted with its ETag. */
    internal suspend fun requestConfigUpdate(force: Boolean, notify: Boolean, isApp: Boolean) {
        val prefs = configStore.settings.preferences
        val tag = if (isApp) "app" else "product"
        try {
            val result = RetrySendCoroutine(
                requestManager, triggerProvider, true, tag, {}, AbTestGroups(null),
                ServerSettings.baseUrl + "config", prefs.getString("etag", null), null
            ).invoke()
            // Any other result leaves the stored config and ETag untouched, yet still marks the
            // config updated and completes updateSignal.
            if (result is ConfigResult.Success) {
                val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
                prefs.edit()
                    .putString("config", AesCipher.encrypt(result.config, iv))
                    .putString("etag", result.eTag)
                    .apply()
            }
            configUpdated = true
            // complete has no effect after the first time, so only the first update to finish
            // opens the gates that wait on it.
            updateSignal.complete(Unit)
        } catch (e: Exception) {
            val log = AppLogs.logger
            if (log.isEnabled) log.logger.log(Level.WARNING, "[Config] $tag update failed: ${e.message}")
        } finally {
            requestInProgress.set(false)
        }
    }

    override fun setTriggerProvider(provider: TriggerMetricsProvider) {
        triggerProvider = provider
    }

    override fun <T> observeConfig(mapper: ConfigMapper<T>, useCache: Boolean) = configFlow(mapper, useCache)

    override suspend fun updateConfig(withTriggers: Boolean) {
        UpdateConfigAction(this, notify = false, isApp = false).run()
    }

    /**
     * Only the ETag is removed; the stored config itself stays.
     */
    override fun reset() = configStore.settings.preferences.edit().remove("etag").apply()

    /** A/B groups are applied with the config itself; nothing more to wait for. */
    internal suspend fun awaitAbApply() = Unit

    override fun configUpdates(): Flow<Unit> = flow { asConfigFlowSuspend(false, this@Config) }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun <T> configFlow(mapper: ConfigMapper<T>, useCache: Boolean): Flow<T> =
        flow { asConfigFlowSuspend(useCache, this@Config) }.flatMapConcat {
            mappedConfigFlow(this@Config, mapper).onStart {
                // If the stored config flow has never emitted, the mapper's null case goes out
                // first, so collectors get a value before any config exists.
                if (configStore.configFlow.replayCache.isEmpty()) emit(mapper.map(null))
            }
        }
}
