/*
 * Three per-format metric stores over DoubleStorage: CounterStorage counts, PriceStorage sums
 * revenue, and RevenueHistoryStorage appends JSON records. Each add or increment writes the
 * lifetime value and pushes computeMetric's MetricData into the state flow. That MetricData holds
 * the total, the change since the last storeValue, and the change since the nsStorage base.
 */
package revenue

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import metrics.CountMetric
import metrics.MetricBase
import metrics.MetricData
import metrics.MetricType
import prefs.DoubleStorage
import prefs.LifetimeValue
import values.DoubleValue

/** A count metric of one ad format (impressions or no-fills). */
internal class CounterStorage(
    storage: DoubleStorage,
    nsStorage: DoubleStorage,
    pref: MetricType,
    scope: CoroutineScope
) : CountMetric(storage, nsStorage, pref, scope) {

    /** Counts one more and emits the new data. */
    fun increment() {
        val value = getValueFlow().get() + 1
        getValueFlow().set(value)
        getStateFlow().value = computeMetric(value)
    }
}

/** The revenue of one ad format: lifetime, since the session start and since the relay start. */
internal class PriceStorage(
    storage: DoubleStorage,
    private val nsStorage: DoubleStorage,
    private val pref: MetricType,
    scope: CoroutineScope
) : MetricBase<Double, DoubleValue>(pref, scope) {

    private val value = storage[0.0, pref.key]
    /**
     * Starts at the stored total and moves only when storeValue is called, serving as the
     * since-last base.
     */
    private var lastValue = value.get()

    override fun getValueFlow(): LifetimeValue<Double> = value

    /**
     * The nsStorage slot defaults to the current lifetime total, so a fresh slot starts the
     * since-base change at 0.
     */
    override fun getDiffFlow(): LifetimeValue<Double> = nsStorage[value.get(), pref.key]

    /**
     * e.g. a total of 2.5, a lastValue of 1.5 and a base of 1.0 give MetricData(2.5, 1.0, 1.5).
     */
    override fun computeMetric(value: Double) =
        MetricData(DoubleValue(value), DoubleValue(value - lastValue), DoubleValue(value - getDiffFlow().get()))

    override fun storeValue(value: Double) {
        lastValue = value
    }

    /** Adds the revenue of one impression and emits the new data. */
    fun add(revenue: Double) {
        val total = value.get() + revenue
        value.set(total)
        getStateFlow().value = computeMetric(total)
    }
}

/** One paid impression: when, and its revenue. */
internal data class RevenueHistoryRecord(val time: Long, val price: Double)

internal typealias RawRevenueHistoryRecord = RevenueHistoryRecord

/**
 * The revenue records of one ad format (kept as JSON): all, since the session start and since the
 * relay start.
 */
internal class RevenueHistoryStorage(
    storage: DoubleStorage,
    private val nsStorage: DoubleStorage,
    private val pref: MetricType,
    scope: CoroutineScope
) : MetricBase<String, List<RevenueHistoryRecord>>(pref, scope) {

    private val value = storage[EMPTY, pref.key]
    private var lastValue = value.get()

    override fun getValueFlow(): LifetimeValue<String> = value

    override fun getDiffFlow(): LifetimeValue<String> = nsStorage[value.get(), pref.key]

    override fun computeMetric(value: String): MetricData<List<RevenueHistoryRecord>> {
        val records = parse(value)
        // The differences are list suffixes: 3 stored records, with 2 in lastValue and 1 in the
        // base, give all 3, then the third, then the second and third. This relies on the history
        // only ever growing by appending.
        return MetricData(records, records.drop(parse(lastValue).size), records.drop(parse(getDiffFlow().get()).size))
    }

    override fun storeValue(value: String) {
        lastValue = value
    }

    /** Adds one record and emits the new data. */
    fun add(record: RevenueHistoryRecord) {
        // Parses and rewrites the whole JSON history on every call, so the cost grows with its
        // length.
        val json = gson.toJson(parse(value.get()) + record)
        value.set(json)
        getStateFlow().value = computeMetric(json)
    }

    /**
     * "[]" parses to an empty list; RawRevenueHistoryRecord is the same class, so records come
     * back as RevenueHistoryRecord.
     */
    private fun parse(json: String): List<RevenueHistoryRecord> =
        gson.fromJson(json, object : TypeToken<List<RawRevenueHistoryRecord>>() {}.type)

    private companion object {
        const val EMPTY = "[]"
        val gson = Gson()
    }
}

/**
 * Plain aliases: each Session, Daily and Impl name is just one of the three classes above, with no
 * behaviour of its own.
 */
internal typealias SessionCounterStorage = CounterStorage
internal typealias CounterStorageImpl = CounterStorage
internal typealias DailyCounterStorage = CounterStorage
internal typealias SessionStorageImpl = CounterStorage
internal typealias SessionPriceStorage = PriceStorage
internal typealias PriceStorageImpl = PriceStorage
internal typealias DailyPriceStorage = PriceStorage
internal typealias SessionRevenueStorage = RevenueHistoryStorage
internal typealias RevenueStorageImpl = RevenueHistoryStorage
internal typealias DailyRevenueStorage = RevenueHistoryStorage
