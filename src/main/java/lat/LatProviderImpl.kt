package lat

import androidx.room.l_2
import config.EventInfoConfig
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import latlog.LatLog
import lifecycle.ApplicationTracker
import app.coroutines.scopes.CoroutineScopes

internal class LatProviderImpl(
    applicationTracker: ApplicationTracker,
    settings: LatSettings,
    private val remoteConfig: EventInfoConfig,
) : LatStateSource {

    internal val refreshing = AtomicBoolean(false)

    /**
     * Must stay declared above state: initializing state runs the lazy stateFlow, which reads this
     * setting.
     */
    internal val latEnabledSetting = settings.latEnabledSetting

    private val latEnabledFlow = latEnabledSetting.observe().distinctUntilChanged()

    private val stateFlow: MutableStateFlow<LatState> by lazy {
        // Seeded from the stored setting; isInitialValue stays true until a fetch completes or
        // fails.
        MutableStateFlow(LatState(isEnable = isLatEnabled, isInitialValue = true))
    }

    fun createStateFlow(): MutableStateFlow<LatState> {
        return stateFlow
    }

    override val state: MutableStateFlow<LatState> = createStateFlow()

    val isLatEnabled: Boolean
        get() = latEnabledSetting.get()

    /** A fetched answer: the state takes it, and is no longer the initial one. */
    suspend fun emitState(isEnabled: Boolean) = stateFlow.emit(stateFlow.value.copy(isEnable = isEnabled, isInitialValue = false))

    /** A failed fetch: the state keeps its answer but is no longer the initial one. */
    suspend fun emitCurrentState() = stateFlow.emit(stateFlow.value.copy(isInitialValue = false))

    init {
        CoroutineScopes.ioScope.launch {
            refresh()
            // refresh again on every 101 event of the tracker
            applicationTracker.asFlow(false)
                .filter { it == 101 }
                .onEach { refresh() }
                .collect()
        }
    }

    private fun refresh() {
        // Only one fetch runs at a time; overlapping refreshes are dropped, not queued.
        if (!refreshing.compareAndSet(false, true)) {
            val log = LatLog.log
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "[LatProvider] Refresh already in progress, skipped")
            }
            return
        }

        val log = LatLog.log
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[LatProvider] refresh started")
        }

        // Both callbacks clear refreshing before emitting, so a failed fetch doesn't block later
        // refreshes.
        remoteConfig.fetchAsync()
            .map(LatCallback(0))
            .subscribeBy(
                onError = {
                    refreshing.set(false)
                    CoroutineScopes.ioScope.launch {
                        // On failure isEnable keeps its value but isInitialValue is cleared, so
                        // awaitRemote callers still resume.
                        createStateFlow().emit(createStateFlow().value.copy(isInitialValue = false))
                    }
                },
                // The limit-ad-tracking flag mapped by LatCallback(0): emitted and stored, so that
                // the next start begins from it (androidx.room.l_2 kind 2).
                onSuccess = { result -> l_2(this, 2)(result) },
            )
    }
}
