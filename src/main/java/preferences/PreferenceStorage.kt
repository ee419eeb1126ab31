/*
 * Typed Preference objects are built over one SharedPreferences file. The storage makes a single
 * shared Observable of changed keys, and each RealPreference filters it for its own key. Because
 * of share, the change listener is registered when the first observer subscribes and removed when
 * the last one leaves. Each value type goes through a private adapter, which fixes both how the
 * value is stored and what is read when nothing is stored.
 */
package preferences

import android.content.SharedPreferences
import app.prefs.Preference
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the typed preferences of one SharedPreferences file, all sharing its key changes.
 */
class PreferenceStorage(preferences: SharedPreferences, scope: CoroutineScope) {

    /** The file and the stream of its changed keys. */
    class Holder(val preferences: SharedPreferences, val keyChanges: Observable<String>)

    /**
     * share() makes all preferences from this storage use one listener registration instead of one
     * per subscriber.
     */
    val holder = Holder(preferences, Observable.create<String> { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key != null) emitter.onNext(key) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        /**
         * The listener is unregistered once the last subscriber disposes, so no listener outlives
         * the stream.
         */
        emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.share())

    /**
     * The default passed here replaces BooleanAdapter's false for this one preference.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Preference<Boolean> =
        RealPreference(holder.preferences, key, BooleanAdapter, holder.keyChanges, defaultValue)

    /** "" until a value is stored. */
    fun getString(key: String): Preference<String> =
        RealPreference(holder.preferences, key, StringAdapter, holder.keyChanges)

    /** NaN until a value is stored. */
    fun getDouble(key: String): Preference<Double> =
        RealPreference(holder.preferences, key, DoubleAdapter, holder.keyChanges)

    private object BooleanAdapter : PreferenceAdapter<Boolean> {
        override val defaultValue = false
        override fun get(key: String, preferences: SharedPreferences, defaultValue: Boolean) =
            preferences.getBoolean(key, defaultValue)
        override fun set(key: String, value: Boolean, editor: SharedPreferences.Editor) {
            editor.putBoolean(key, value)
        }
    }

    private object StringAdapter : PreferenceAdapter<String> {
        override val defaultValue = ""
        /**
         * The elvis covers the nullable return of getString, so get never yields null.
         */
        override fun get(key: String, preferences: SharedPreferences, defaultValue: String) =
            preferences.getString(key, defaultValue) ?: defaultValue
        override fun set(key: String, value: String, editor: SharedPreferences.Editor) {
            editor.putString(key, value)
        }
    }

    /** Kept as the raw bits of the double in a long. */
    private object DoubleAdapter : PreferenceAdapter<Double> {
        /**
         * NaN marks a value that was never stored, because any real stored double differs from the
         * default only by being present.
         */
        override val defaultValue = Double.NaN
        override fun get(key: String, preferences: SharedPreferences, defaultValue: Double) =
            if (preferences.contains(key)) Double.fromBits(preferences.getLong(key, 0)) else defaultValue
        override fun set(key: String, value: Double, editor: SharedPreferences.Editor) {
            // The raw bits round-trip exactly, so 1.5 reads back as 1.5 and a stored NaN reads
            // back as NaN.
            editor.putLong(key, value.toRawBits())
        }
    }
}
