/*
 * Collects results from a fixed set of triggers and serves them to the config requester, with
 * which it registers itself as trigger provider. A trigger that fires calls requestConfig, which
 * queues the result under a mutex and restarts one debounced update job. getTriggered formats the
 * queue as "key:value" strings and can clear it. getMetrics builds a JSON object from stored
 * product metrics plus each trigger's own values. At construction the manager may enter
 * start-session mode, then follows the requester's config stream.
 */
package metrics.triggers

import android.content.Context
import app.storage.SharedPreferencesProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import config3.ConfigRequester
import coroutine.AppScopes
import app.norneren.NorneRen
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Loggers
import metrics.MetricsRepository
import prefs.DoubleStorage
import app.lifecycle.sessionrelay.SessionState
import app.lifecycle.sessionrelay.SessionStateProvider
import session.SessionTracker
import triggers.BoolLifetimeTrigger
import triggers.DayTrigger
import triggers.FirstRangeTrigger
import triggers.InterRevenueLastTriggerImpl
import triggers.RevenueTrigger
import triggers.SecondRangeTrigger
import triggers.SessionNsTrigger
import triggers.SessionTrigger
import triggers.SourceTrigger
import attribution.AttributionCache
import attribution.SourceProvider
import triggerapi.TriggerMetricsProvider
import triggerconfig.TriggerConfig
import triggerconfig.TriggerConfigMapper

@Suppress("LongParameterList", "TooManyFunctions")
internal class ConfigTriggerManager(
    context: Context,
    val configRepository: ConfigRequester,
    val sessionTracker: SessionTracker,
    val sessionProvider: SessionStateProvider,
    private val norneRen: NorneRen,
    private val metricsRepository: MetricsRepository,
) : TriggerMetricsProvider {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope and its other jobs; uncaught
     * failures only reach LoggingExceptionHandler, which logs them.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + LoggingExceptionHandler())
    /**
     * The latest update job from requestConfig; read and replaced only while holding mutex.
     */
    private var configJob: Job? = null
    val started = AtomicBoolean(false)
    val productPrefs = SharedPreferencesProvider.get(context, PREFS_NAME_METRICS)
    val triggerPrefs = DoubleStorage(
        SharedPreferencesProvider.get(context, PREFS_NAME_TRIGGERS),
        AppScopes.scope,
    )
    /**
     * Persisted flag, false when never stored; it seeds triggerState.enabled.
     */
    val triggersEnabled = triggerPrefs.getBoolean(KEY_TRIGGERS_ENABLED, false)
    /**
     * Session id stored for start-session mode, 0 when never stored; compared with the current
     * session in init and in the relay filter.
     */
    val startSessionId = triggerPrefs.getInt(0, KEY_START_SESSION_NUMBER_ID)

    /**
     * Starts from the persisted flag and the triggers the mapper yields for a null config;
     * getTriggered and getMetrics return null while enabled is false.
     */
    var triggerState: TriggerConfig = TriggerConfig(
        enabled = triggersEnabled.get(),
        triggers = TriggerConfigMapper().map(null).triggers,
    )

    /**
     * Built on first use, which init makes when start-session mode applies. Every
     * trigger that fires reports back through requestConfig.
     */
    @Suppress("UNCHECKED_CAST")
    val triggers: Map<TriggerKey, Trigger<Any>> by lazy {
        // associateBy keeps the last trigger for a repeated key, so each key maps to one trigger;
        // the unchecked cast lets callers treat every value type as Any.
        listOf<Trigger<*>>(
            DayTrigger(norneRen),
            SessionTrigger(sessionTracker),
            SessionNsTrigger(sessionProvider),
            FirstRangeTrigger(metricsRepository.bannerImpression, triggerPrefs, TriggerKey.BannerImpression),
            FirstRangeTrigger(metricsRepository.interImpression, triggerPrefs, TriggerKey.InterImpression),
            FirstRangeTrigger(metricsRepository.rewardedImpression, triggerPrefs, TriggerKey.RewardedImpression),
            SecondRangeTrigger(metricsRepository.interNoFill, triggerPrefs, TriggerKey.InterNoFill),
            RevenueTrigger(metricsRepository.bannerRevenue, metricsRepository.bannerImpression, triggerPrefs, TriggerKey.BannerRevenue),
            RevenueTrigger(metricsRepository.interRevenue, metricsRepository.interImpression, triggerPrefs, TriggerKey.InterRevenue),
            RevenueTrigger(metricsRepository.rewardedRevenue, metricsRepository.rewardedImpression, triggerPrefs, TriggerKey.RewardedRevenue),
            BoolLifetimeTrigger(metricsRepository.interRevenue, triggerPrefs),
            InterRevenueLastTriggerImpl(metricsRepository.interHistoryRevenue, triggerPrefs),
            SourceTrigger(SourceProvider(AttributionCache(context)), triggerPrefs),
        ).associateBy { it.key } as Map<TriggerKey, Trigger<Any>>
    }

    /**
     * A set, so an equal result queued again is not duplicated; this set and pendingJson are only
     * touched while holding mutex.
     */
    val pendingConfigs = mutableSetOf<TriggerResult<Any>>()
    var pendingJson: String? = null
    val mutex = Mutex()

    init {
        // Start-session mode applies only when the stored id equals the current session's id, e.g.
        // stored 5 and current 5.
        if (startSessionId.get() == sessionProvider.getSession().id) {
            val log = Loggers.triggers
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "[ConfigTrigger] enable StartSessionMode for SessionRelay")
            }
            // Triggers are marked before the relay watcher starts, so a later false from the
            // watcher follows this true.
            triggers.forEach { (_, trigger) ->
                trigger.markSessionSaved(true)
            }
            enableStartSessionRelayMode()
        }
        // Registered before config observation starts; each emitted config goes to a fresh
        // ConfigUpdateCollector on the app scope, not on this manager's scope.
        configRepository.setTriggerProvider(this)
        configRepository.observeConfig(TriggerConfigMapper(), false)
            .onEach { config ->
                ConfigUpdateCollector(this).invoke(config)
            }
            .launchIn(AppScopes.scope)
    }

    /**
     * Turns start-session mode off at a STARTED session whose id differs from the stored one, e.g.
     * stored 5 and session 6 starts; distinctUntilChanged drops equal consecutive states, and any
     * later qualifying session only repeats the same false.
     */
    fun enableStartSessionRelayMode() {
        (
            sessionProvider.getSessionFlow()
                .filter { it.state == SessionState.STARTED && it.id != startSessionId.get() }
        ).distinctUntilChanged()
            .onEach {
                val log = Loggers.triggers
                if (log.isEnabled) {
                    log.logger.log(
                        Level.FINE,
                        "[ConfigTrigger] New sessionRelay. Disable StartSessionMode for SessionRelay",
                    )
                }
                triggers.forEach { (_, trigger) ->
                    trigger.markSessionSaved(false)
                }
            }.launchIn(AppScopes.scope)
    }

    /**
     * Debounces updates: each call queues its result and cancels the previous job, but the queue
     * survives the cancel, so requests A then B in quick succession end with one job that sends
     * both.
     */
    suspend fun requestConfig(request: TriggerResult<Any>) {
        mutex.withLock {
            pendingConfigs += request

            configJob?.cancel()
        }
        val job = scope.launch {
            // Copies the queue under the lock so the lock is not held during the update call.
            val pending = mutex.withLock { pendingConfigs.toList() }
            // The queue can be empty here if getTriggered with reset or onNoInternetError cleared
            // it after this job was launched.
            if (pending.isEmpty()) {
                val log = Loggers.triggers
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "[ConfigTrigger][Update] Skip: Nothing to send")
                }
                return@launch
            }
            val log = Loggers.triggers
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "[ConfigTrigger][Update] update config for new triggers: $pending")
            }
            updateConfigIgnoreError(true)
        }

        // The completion handler cannot suspend, so it launches a coroutine to take the lock; the
        // identity check stops it from clearing the reference to a newer job.
        job.invokeOnCompletion {
            scope.launch {
                mutex.withLock {
                    if (configJob === job) {
                        configJob = null
                    }
                }
            }
        }
        // Under the lock, with the cancel of the job it replaces, so a concurrent request's job is not missed.
        mutex.withLock {
            configJob?.cancel()
            this.configJob = job
        }
    }

    override suspend fun getTriggered(withReset: Boolean): JsonArray? {
        if (!triggerState.enabled) {
            return null
        }
        return mutex.withLock {
            // Null when nothing is queued, so no empty array is returned.
            if (pendingConfigs.isEmpty() && pendingJson == null) {
                return@withLock null
            }

            // pendingJson comes first, then for each queued result its lifetime, session and
            // sessionRelay entries, each only when that status is non-null, as the trigger's
            // matching key and formatValue joined by a colon, e.g. key K and value V give "K:V".
            JsonArray().apply {
                pendingJson?.let { add(it) }
                // Without reset the call only reads, leaving both pendingJson and the queue for a
                // later call.
                if (withReset) {
                    pendingJson = null
                }

                pendingConfigs.forEach { config ->
                    if (config.lifetime != null) {
                        config.lifetime?.let { status ->
                            listOf(
                                config.trigger.lifetimeKey,
                                config.formatValue(status),
                            ).joinToString(separator = ":")
                        }?.let { add(it) }
                    }
                    if (config.session != null) {
                        config.session?.let { status ->
                            listOf(
                                config.trigger.sessionKey,
                                config.formatValue(status),
                            ).joinToString(separator = ":")
                        }?.let { add(it) }
                    }
                    if (config.sessionRelay != null) {
                        config.sessionRelay?.let { status ->
                            listOf(
                                config.trigger.sessionRelayKey,
                                config.formatValue(status),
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
     * Drops everything queued, so triggers collected before the failure are not sent later.
     */
    override suspend fun onNoInternetError() {
        mutex.withLock {
            pendingJson = null
            pendingConfigs.clear()
        }
    }

    suspend fun updateConfigIgnoreError(withReset: Boolean) {
        val log = Loggers.triggers
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[ConfigTrigger] [CALL] updateConfigIgnoreError($withReset)")
        }

        // Any failure of updateConfig is discarded, so the update job ends without an exception
        // from here.
        runCatching {
            configRepository.updateConfig(withTriggers = withReset)
        }
    }

    /** Requests the config for the product: the request's triggers start with "product". */
    suspend fun updateConfig() = UpdateConfigContinuation(this).invoke(scope)

    /** The "product" mark goes with that one request only. */
    fun onUpdateCompleted() {
        // Runs asynchronously, so pendingJson may stay set for a short time after this returns.
        scope.launch { mutex.withLock { pendingJson = null } }
    }

    /**
     * Not suspending and takes no lock; it reads preferences and trigger state directly.
     */
    override fun getMetrics(): JsonObject? {
        if (!triggerState.enabled) {
            return null
        }
        val json = JsonObject()

        // Stored product metrics are copied member by member; a string that is not a JSON object
        // is logged and skipped, leaving only the triggers' values.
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

        // Every trigger then writes into the same object after the product members.
        triggers.forEach { (_, trigger) ->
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
