/*
 * Base for triggers that compute trigger data from a metric. observe streams compute results with
 * unchanged values passed as null, while evaluateSnapshot computes from a full snapshot.
 */
package metrics.triggers

import kotlin.math.round
import kotlinx.coroutines.flow.Flow
import metrics.MetricData
import metrics.MetricHolder

internal abstract class BaseMetricTrigger<M : Any, T : Any>(val baseMetric: MetricHolder<M>) : Trigger<T> {

    /**
     * Cold flow: every collector runs its own pass over the metric's state.
     */
    private val flow: Flow<TriggerData<T>> =
        MapChangesCollector(baseMetric.getStateFlow(), this).let { changes ->
            kotlinx.coroutines.flow.flow { changes(this) }
        }

    final override fun observe(): Flow<TriggerData<T>> = flow

    abstract fun compute(
        realValue: M?,
        session: M?,
        sessionRelay: M?
    ): TriggerData<T>?

    open fun valueIfChanged(previous: M?, current: M?): M? = if (previous == current) null else current

    fun evaluateSnapshot(data: MetricData<M>): TriggerData<T>? =
        compute(data.realValue, data.session, data.sessionRelay)

    /**
     * roundToHundredths: 3.14159 gives round(314.159) / 100 = 3.14.
     */
    companion object {
        /**
         * Round value to two decimal places
         */
        fun Double.roundToHundredths() = round(this * 100) / 100
    }
}
