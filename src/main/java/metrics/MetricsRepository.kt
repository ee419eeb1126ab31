/*
 * Holds ten metric objects that all share one primary store and one second ("NS") store, and keeps
 * them in step with two session sources. When the session tracker reports state 101 or 104, every
 * metric refreshes: it stores its current value as the session baseline and republishes its state
 * flow. When the relay tracker reports a STARTED or STOPPED session, every metric's current value
 * is written into the NS store in one batch. Both collections run in the shared app scope.
 */
package metrics

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import coroutine.AppScopes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Loggers
import prefs.DoubleStorage
import revenue.CounterStorageImpl
import revenue.DailyCounterStorage
import revenue.DailyPriceStorage
import revenue.DailyRevenueStorage
import revenue.PriceStorageImpl
import revenue.RevenueStorageImpl
import revenue.SessionCounterStorage
import revenue.SessionPriceStorage
import revenue.SessionRevenueStorage
import revenue.SessionStorageImpl
import session.SessionTracker
import app.lifecycle.sessionrelay.Session
import app.lifecycle.sessionrelay.SessionState
import app.lifecycle.sessionrelay.SessionStateProvider
import app.storage.SharedPreferencesProvider
import java.util.logging.Level

internal class MetricsRepository(
    context: Context,
    sessionTracker: SessionTracker,
    sessionRelayTracker: SessionStateProvider
) : MetricsApi {

    /**
     * The primary store holds the running values. The NS store keeps the value saved at the last
     * relay start or stop, which count metrics subtract to get sessionRelay.
     */
    private val metricsStore = DoubleStorage(SharedPreferencesProvider.get(context, "com.lorrafen.ads.METRICS"), AppScopes.scope)
    private val metricsNsStore = DoubleStorage(SharedPreferencesProvider.get(context, "com.lorrafen.ads.METRICS_NS"), AppScopes.scope)

    /**
     * Each metric gets both stores, its own MetricType and the app scope for its state flow.
     */
    override val bannerImpression = SessionCounterStorage(metricsStore, metricsNsStore, MetricType.BannerImpression, AppScopes.scope)
    override val interImpression = CounterStorageImpl(metricsStore, metricsNsStore, MetricType.InterImpression, AppScopes.scope)
    override val rewardedImpression = DailyCounterStorage(metricsStore, metricsNsStore, MetricType.RewardedImpression, AppScopes.scope)

    override val interNoFill = SessionStorageImpl(metricsStore, metricsNsStore, MetricType.InterNoFill, AppScopes.scope)

    override val bannerRevenue = SessionPriceStorage(metricsStore, metricsNsStore, MetricType.BannerRevenue, AppScopes.scope)
    override val interRevenue = PriceStorageImpl(metricsStore, metricsNsStore, MetricType.InterRevenue, AppScopes.scope)
    override val rewardedRevenue = DailyPriceStorage(metricsStore, metricsNsStore, MetricType.RewardedRevenue, AppScopes.scope)

    override val bannerHistoryRevenue = SessionRevenueStorage(metricsStore, metricsNsStore, MetricType.BannerHistoryRevenue, AppScopes.scope)
    override val interHistoryRevenue = RevenueStorageImpl(metricsStore, metricsNsStore, MetricType.InterHistoryRevenue, AppScopes.scope)
    override val rewardedHistoryRevenue = DailyRevenueStorage(metricsStore, metricsNsStore, MetricType.RewardedHistoryRevenue, AppScopes.scope)

    /**
     * This list is declared above the init block, so it is already filled when the collectors
     * started there use it.
     */
    private val metrics: List<Metric<*, *>> = listOf(
        bannerImpression,
        interImpression,
        rewardedImpression,
        interNoFill,
        bannerRevenue,
        interRevenue,
        rewardedRevenue,
        bannerHistoryRevenue,
        interHistoryRevenue,
        rewardedHistoryRevenue
    )

    /**
     * Writes go to the primary store only; the core-ktx extension applies the batch asynchronously
     * after block returns.
     */
    override fun edit(block: SharedPreferences.Editor.() -> Unit) {
        metricsStore.preferences.sharedPreferences.edit { block(this) }
    }

    /**
     * Both flows are launched in AppScopes.scope, so they keep collecting until that scope is
     * cancelled, not until this object is dropped.
     */
    init {
        SessionStateFlow(sessionTracker.observeState()).onEach { state: Int ->
            Loggers.metrics.log(Level.CONFIG) {
                val stateStr = when (state) {
                    101 -> "Started"
                    102 -> "May_stop"
                    103 -> "Merged"
                    104 -> "Stopped"
                    else -> "Not Implemented!"
                }
                "Session state changed: $stateStr"
            }
            // Each refresh resets that metric's session baseline to its current value.
            metrics.forEach { metric: Metric<*, *> ->
                metric.refresh()
            }
        }.launchIn(AppScopes.scope)

        SessionRelayFlow(sessionRelayTracker.getSessionFlow()).onEach { session ->
            Loggers.metrics.log(Level.CONFIG) {
                "Session state changed (new): ${session.state}"
            }
            // One editor covers all ten metrics, so their NS values are applied together.
            metricsNsStore.saveMetrics(metrics)
        }.launchIn(AppScopes.scope)
    }

    private companion object {

        /**
         * A filter written by hand: collecting it collects upstream and forwards only accepted
         * values to the downstream collector.
         */
        class SessionStateFlow(
            private val upstream: Flow<Int>
        ) : Flow<Int> {
            override suspend fun collect(collector: FlowCollector<Int>) {
                return upstream.collect(SessionStateFilter(collector))
            }

            private class SessionStateFilter(
                private val downstream: FlowCollector<Int>
            ) : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    // Only the started (101) and stopped (104) states pass
                    when (value) {
                        101,
                        104 -> {
                            downstream.emit(value)
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        /**
         * The same pattern for relay sessions, filtering on SessionState instead of integer codes.
         */
        class SessionRelayFlow(
            private val upstream: Flow<Session>
        ) : Flow<Session> {
            override suspend fun collect(collector: FlowCollector<Session>) {
                upstream.collect(SessionRelayFilter(collector))
            }

            private class SessionRelayFilter(
                private val downstream: FlowCollector<Session>
            ) : FlowCollector<Session> {
                override suspend fun emit(value: Session) {
                    // Every other state is dropped silently, so nothing is saved for it.
                    when (value.state) {
                        SessionState.STARTED,
                        SessionState.STOPPED -> {
                            downstream.emit(value)
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        /**
         * It runs on the NS store, so the values written by writeTo land in the second store, not
         * the primary one.
         */
        private fun DoubleStorage.saveMetrics(metrics: List<Metric<*, *>>) {
            // Metrics without a diff flow add nothing to this editor.
            preferences.sharedPreferences.edit { metrics.forEach { metric -> metric.writeTo(this) } }
        }
    }
}
