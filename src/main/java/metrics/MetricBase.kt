/*
 * Base for metrics. Subclasses supply the stored value, an optional second stored value and the
 * computation. This class publishes the computed result through a lazily created state flow and
 * writes the current value into the second storage.
 */
package metrics

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import prefs.LifetimeValue

internal abstract class MetricBase<T : Any, R : Any>(
    pref: MetricType,
    val stateFlowScope: CoroutineScope
) : Metric<T, R> {

    /**
     * Built on first access, holding the metric as computed at that moment.
     */
    private val stateFlow = lazy { MutableStateFlow(getMetric()) }

    override fun getMetric(): MetricData<R> = computeMetric(getValueFlow().get())

    override fun getStateFlow(): MutableStateFlow<MetricData<R>> = stateFlow.value

    /**
     * The baseline is stored before recomputing, so for a counter the session figure right after a
     * refresh is zero.
     */
    override fun refresh() {
        storeValue(getValueFlow().get())
        stateFlow.value.value = computeMetric(getValueFlow().get())
    }

    override fun writeTo(editor: SharedPreferences.Editor) {
        // Does nothing for metrics whose getDiffFlow returns null.
        getDiffFlow()?.save(editor, getValueFlow().get())
    }

    abstract fun getValueFlow(): LifetimeValue<T>

    abstract fun getDiffFlow(): LifetimeValue<T>?

    abstract fun computeMetric(value: T): MetricData<R>

    abstract fun storeValue(value: T)
}
