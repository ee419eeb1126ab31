package metrics.triggers

import android.content.Context
import app.error.b1_2
import app.error.u2_2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import config3.ConfigRequester
import coroutine.AppScopes
import app.norneren.NorneRen
import ex.e0_2
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Loggers
import metrics.MetricsRepository
import prefs.ObservablePreferences
import session.SessionState
import app.lifecycle.sessionrelay.SessionStateProvider
import storage.PrefsFactory
import timing.TimeSource
import tracking.SessionTracker
import triggerapi.TriggerMetricsProvider
import triggerconfig.TriggerConfig
import triggerconfig.TriggerConfigMapper

/**
 * Gathers trigger results and product metrics for config requests. Each fired trigger queues its
 * result and schedules one config update.
 */
@Suppress("LongParameterList", "TooManyFunctions")
internal class ConfigTriggerManager(
    context: Context,
    private val configRepository: ConfigRequester,
    private val sessionTracker: SessionTracker,
    private val sessionProvider: SessionStateProvider,
    private val norneRen: NorneRen,
    private val relayStore: MetricsRepository,
    private val timeSource: TimeSource,
) : TriggerMetricsProvider {

    /**
     * Uncaught exceptions from coroutines launched here go to LoggingExceptionHandler, which only
     * logs them.
     */
    private val scope = CoroutineScope(u2_2.a() + b1_2.c + LoggingExceptionHandler())
    /**
     * Holds the most recently scheduled update so the next request can cancel it.
     */
    private var configJob: Job? = null
    private val started = AtomicBoolean(false)
    private val productPrefs = PrefsFactory.create(context, PREFS_NAME_METRICS)
    private val triggerPrefs = ObservablePreferences(
        PrefsFactory.create(context, PREFS_NAME_TRIGGERS),
        AppScopes.scope,
    )
    /**
     * Read once to build the initial state. Later values come from the observed config.
     */
    private val triggersEnabled = triggerPrefs.getBoolean(KEY_TRIGGERS_ENABLED, false)
    /**
     * Session id saved as the start session. If it matches the current session at construction,
     * start-session mode is turned on.
     */
    private val startSessionId = triggerPrefs.getInt(0, KEY_START_SESSION_NUMBER_ID)

    /**
     * Until observeConfig emits, triggers are whatever the mapper yields for a null config.
     */
    private var triggerState: TriggerConfig = TriggerConfig(
        enabled = triggersEnabled.get(),
        triggers = TriggerConfigMapper().map(null).triggers,
    )

    /**
     * Built on first getTriggers call, which init makes when start-session mode applies. Every
     * trigger reports back through requestConfig.
     */
    private val triggersMap: Map<TriggerKey, Trigger<*>> by lazy {
        buildMap {
            put(
                TriggerKey.SPENT_TIME,
                AppSpentTimeTrigger(norneRen, timeSource, triggerPrefs, this@ConfigTriggerManager::requestConfig),
            )
            put(
                TriggerKey.SHOW_RATE,
                CounterTrigger(TriggerKey.SHOW_RATE, triggerPrefs, this@ConfigTriggerManager::requestConfig),
            )
            put(
                TriggerKey.REVENUE,
                RevenueTrigger(relayStore, triggerPrefs, this@ConfigTriggerManager::requestConfig),
            )
            put(
                TriggerKey.PROGRESS,
                ProgressTrigger(sessionTracker, triggerPrefs, this@ConfigTriggerManager::requestConfig),
            )
        }
    }

    /**
     * Equal results are queued once. Guarded by mutex wherever it is changed.
     */
    private val pendingConfigs = mutableSetOf<TriggerResult>()
    /**
     * When non-null, sent as the first entry of getTriggered.
     */
    private var pendingJson: String? = null
    private val mutex = Mutex()

    init {
        // Only a matching stored session id marks all triggers as session-saved.
        if (startSessionId.get() == sessionProvider.getSession().id) {
            val log = Loggers.triggers
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "[ConfigTrigger] enable StartSessionMode for SessionRelay")
            }
            getTriggers().forEach { (_, trigger) ->
                trigger.markSessionSaved(true)
            }
            enableStartSessionRelayMode()
        }
        // Registered before observing, so config requests can ask this provider for triggered
        // data.
        configRepository.setTriggerProvider(this)
        configRepository.observeConfig(TriggerConfigMapper(), false)
            .onEach { config ->
                triggerState = config
            }
            .launchIn(AppScopes.scope)
    }

    /**
     * The saved flag is cleared only by a STARTED event whose id differs from the stored start
     * session.
     */
    private fun enableStartSessionRelayMode() {
        e0_2(
            sessionProvider.getSessionFlow()
                .filter { it.state == SessionState.STARTED && it.id != startSessionId.get() },
        )
            .onEach {
                val log = Loggers.triggers
                if (log.isEnabled) {
                    log.logger.log(
                        Level.FINE,
                        "[ConfigTrigger] New sessionRelay. Disable StartSessionMode for SessionRelay",
                    )
                }
                getTriggers().forEach { (_, trigger) ->
                    trigger.markSessionSaved(false)
                }
            }.launchIn(AppScopes.scope)
    }

    fun getTriggers(): Map<TriggerKey, Trigger<*>> = triggersMap

    /**
     * Coalesces bursts. Each request cancels the previous job, and the newest job sends every
     * result queued so far. Two triggers firing back to back give one update.
     */
    private suspend fun requestConfig(request: TriggerResult) {
        mutex.withLock {
            pendingConfigs += request

            configJob?.cancel()
        }
        val job = scope.launch {
            // The set may have been emptied meanwhile by a resetting getTriggered or
            // onNoInternetError.
            if (pendingConfigs.isEmpty()) {
                val log = Loggers.triggers
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "[ConfigTrigger][Update] Skip: Nothing to send")
                }
                return@launch
            }
            val log = Loggers.triggers
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "[ConfigTrigger][Update] update config for new triggers: $pendingConfigs")
            }
            updateConfigIgnoreError(true)
        }

        job.invokeOnCompletion {
            // Identity check so an older job finishing late does not clear a newer one.
            if (configJob === job) {
                configJob = null
            }
        }
        this.configJob = job
    }

    /**
     * Returns null when triggers are disabled or nothing is queued. With withReset, queued data is
     * cleared after reading, so each result is sent once.
     */
    override suspend fun getTriggered(withReset: Boolean): JsonArray? {
        if (!triggerState.enabled) {
            return null
        }
        return mutex.withLock {
            if (pendingConfigs.isEmpty() && pendingJson == null) {
                return@withLock null
            }

            JsonArray().apply {
                pendingJson?.let { add(it) }
                if (withReset) {
                    pendingJson = null
                }

                // Each result adds up to three "key:value" entries; key "a" with formatted value
                // "5" gives "a:5". A part is skipped when its key or value is null.
                pendingConfigs.forEach { config ->
                    if (config.keys().spentTime != null) {
                        config.spentTimeValue()?.let { status ->
                            listOf(
                                config.keys().spentTime,
                                config.format(status),
                            ).joinToString(separator = ":")
                        }?.let { add(it) }
                    }
                    if (config.keys().spentTimeSet != null) {
                        config.spentTimeSetValue()?.let { status ->
                            listOf(
                                config.keys().spentTimeSet,
                                config.format(status),
                            ).joinToString(separator = ":")
                        }?.let { add(it) }
                    }
                    if (config.keys().progress != null) {
                        config.progressValue()?.let { status ->
                            listOf(
                                config.keys().progress,
                                config.format(status),
                            ).joinToString(separator = ":")
                        }?.let { add(it) }
                    }
                }
                if (withReset) {
                    pendingConfigs.clear()
                }
            }
        }
    }

    /**
     * Drops everything queued so none of it is sent later.
     */
    suspend fun onNoInternetError() {
        mutex.withLock {
            pendingJson = null
            pendingConfigs.clear()
        }
    }

    /**
     * withReset is passed on as withTriggers. Failures of updateConfig are caught and ignored.
     */
    private suspend fun updateConfigIgnoreError(withReset: Boolean) {
        val log = Loggers.triggers
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[ConfigTrigger] [CALL] updateConfigIgnoreError($withReset)")
        }

        runCatching {
            configRepository.updateConfig(withTriggers = withReset)
        }
    }

    override fun getMetrics(): JsonObject? {
        if (!triggerState.enabled) {
            return null
        }
        val json = JsonObject()

        // An unparsable or non-object stored value is logged and skipped, leaving only trigger
        // fields.
        productPrefs.getString(KEY_P_METRICS, null)?.let { source ->
            runCatching {
                JsonParser.parseString(source).asJsonObject.entrySet().forEach { (key, value) ->
                    json.add(key, value)
                }
            }.onFailure {
                val log = Loggers.triggers
                if (log.isEnabled) {
                    log.logger.log(Level.WARNING, "Invalid JSON with product metrics: $source", it)
                }
            }
        }

        // Triggers write after the stored product metrics.
        getTriggers().forEach { (_, trigger) ->
            trigger.writeJson(json)
        }
        val log = Loggers.triggers
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "getMetrics: $json")
        }
        return json
    }

    private companion object {
        private const val PREFS_NAME_TRIGGERS = "com.lorrafen.ads.CONFIG_TRIGGERS_LT"
        private const val PREFS_NAME_METRICS = "com.lorrafen.ads.CONFIG_PRODUCT_METRICS_LT"

        private const val KEY_TRIGGERS_ENABLED = "triggers_enabled"
        private const val KEY_START_SESSION_NUMBER_ID = "start_session_ns_id"
        private const val KEY_P_METRICS = "p_metrics"
    }
}
