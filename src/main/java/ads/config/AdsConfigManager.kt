package ads.config

import banner.BannerConfigFormatter
import concurrency.AdsCoroutines
import app.dto.ConfigDto
import config3.ConfigManager
import config3.ConfigMapper
import interstitial.InterstitialConfigFormatter
import java.util.logging.Level
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import logging.AdsLog
import mapping.AdsConfigMapper
import rewarded.RewardedConfigFormatter
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps the latest ads config and hands each new one to every formatter in configProviders.
 */
class AdsConfigManager(configManager: ConfigManager) {

    /**
     * Current ads config.
     */
    val configState = BehaviorSubject.create<AdsConfig>()

    /**
     * Formatters notified about every new ads config.
     */
    val configProviders = setOf<ConfigFormatter>(
        BannerConfigFormatter(),
        InterstitialConfigFormatter(),
        RewardedConfigFormatter()
    )

    init {
        configState.hide().subscribe { config: AdsConfig -> CallbackAdapter(this, 0)(config) }
        val mapper = AdsConfigMapper()
        // Each config is mapped below, one at a time, so that a parsing error ends only its own mapping.
        val configFlow: Flow<ConfigDto?> =
            configManager.configFlow(
                object : ConfigMapper<ConfigDto?> { override fun map(dto: ConfigDto?) = dto },
                false
            )

        // A parsing error is caught here, so sharing continues. Eagerly starts collecting at once,
        // and a replay of 1 gives late collectors the newest config.
        @OptIn(ExperimentalCoroutinesApi::class)
        val configFlowShared: SharedFlow<AdsConfig> =
            configFlow.flatMapConcat { dto -> flow { emit(mapper.map(dto)) }.catch { cause: Throwable ->
                if (AdsLog.enabled) {
                    AdsLog.logger.logger.log(Level.SEVERE, "[ConfigManager] Error on config parsing: ${cause.message}")
                }
                // Falls back to the last known config, or to what the mapper gives for null when
                // none has been stored yet.
                emit(configState.value ?: AdsConfigMapper().map(null))
            } }.shareIn(AdsCoroutines.scope, SharingStarted.Eagerly, 1)

        // Runs for the lifetime of AdsCoroutines.scope and pushes every shared config into
        // configState. Pushes are made under configState's lock, so the initial push below can
        // check that nothing newer has been pushed.
        configFlowShared.onEach { config: AdsConfig ->
            synchronized(configState) { configState.onNext(config) }
        }.launchIn(AdsCoroutines.scope)

        // Blocks until the first config (or its fallback) is available.
        runBlocking {
            // Used only to log how long the first config took to arrive.
            val startTime: Long = System.currentTimeMillis()
            // take(1) completes after the first replayed or emitted value, which lets runBlocking
            // return.
            configFlowShared
                .take(1)
                .catch { cause: Throwable ->
                    if (AdsLog.enabled) {
                        AdsLog.logger.logger.log(
                            Level.WARNING,
                            "[ConfigManager] Error on initial config retrieval: ${cause.message}"
                        )
                    }
                    // Stores the mapper's default for null when the first retrieval fails and no
                    // config has been pushed yet.
                    synchronized(configState) { if (!configState.hasValue()) configState.onNext(AdsConfigMapper().map(null)) }
                }
                .onEach { config: AdsConfig ->
                    if (AdsLog.enabled) {
                        AdsLog.logger.logger.log(
                            Level.FINE,
                            "[ConfigManager] Initial config retrieved: ${System.currentTimeMillis() - startTime} ms"
                        )
                    }
                    // A config pushed by the collector above is the same or newer, so it is kept.
                    synchronized(configState) { if (!configState.hasValue()) configState.onNext(config) }
                }
                .collect()
        }
    }
}
