/*
 * Holders that also need refresh after session changes and writeTo, which saves their relay
 * baseline into a SharedPreferences editor.
 */
package metrics

import android.content.SharedPreferences

/**
 * A metric that the session changes refresh and whose relay baseline is saved through [writeTo].
 */
internal interface Metric<T : Any, R : Any> : MetricHolder<R> {
    fun refresh()

    fun writeTo(editor: SharedPreferences.Editor)
}
