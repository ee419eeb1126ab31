/*
 * Integer counter metric that reports three figures: the stored total, its growth since the last
 * refresh, and its growth past the value held in the second storage.
 */
package metrics

import kotlinx.coroutines.CoroutineScope
import prefs.DoubleStorage
import prefs.LifetimeValue

internal abstract class CountMetric(
    storage: DoubleStorage,
    nsStorage: DoubleStorage,
    pref: MetricType,
    stateFlowScope: CoroutineScope
) : MetricBase<Int, Int>(pref, stateFlowScope) {

    private val primaryFlow = storage[0, pref.key]
    /**
     * The lookup passes the primary total read at construction, in the same slot where the primary
     * lookup passes 0.
     */
    private val secondaryFlow = nsStorage[primaryFlow.get(), pref.key]

    private var lastValue = primaryFlow.get()


    override fun getValueFlow(): LifetimeValue<Int> {
        return primaryFlow
    }

    override fun getDiffFlow(): LifetimeValue<Int>? {
        return secondaryFlow
    }

    override fun computeMetric(value: Int): MetricData<Int> {
        // Example: total 7 with lastValue 5 gives session 2. If the second storage holds 3,
        // sessionRelay is 4; it is null only when that lookup gave null.
        val session = value - lastValue
        val sessionRelay = secondaryFlow?.let { value - it.get() }
        return MetricData(value, session, sessionRelay)
    }

    override fun storeValue(value: Int) {
        lastValue = value
    }
}
