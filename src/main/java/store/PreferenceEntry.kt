/*
 * Implements rx-preferences' Preference on top of a SharedPreferences file. Values are read and
 * written through a PreferenceAdapter. PreferenceFactory supplies one shared stream of changed
 * keys, and each entry filters that stream for its own key.
 */
package store

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import preferences.PreferenceAdapter

/**
 * rx-preferences' file holder and its preference (the library keeps the latter package-private):
 * one value of [preferences], [defaultValue] until one is stored.
 */
class PreferenceEntry<T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T,
    private val adapter: PreferenceAdapter<T>,
    private val keyChanges: Observable<String>,
) : com.f2prateek.rx.preferences2.Preference<T> {
    override fun key() = key
    override fun defaultValue() = defaultValue
    override fun get() = adapter.get(key, preferences, defaultValue)
    /**
     * Writes through the adapter into a single editor and commits with apply(), so the in-memory
     * value changes at once while the disk write happens later.
     */
    override fun set(value: T) = preferences.edit().also { adapter.set(key, value, it) }.apply()
    override fun isSet() = preferences.contains(key)
    override fun delete() = preferences.edit().remove(key).apply()
    /**
     * startWith(key) makes each new subscriber get the current value first, then a new value every
     * time this key changes.
     */
    override fun asObservable(): Observable<T> = keyChanges.filter { it == key }.startWith(key).map { get() }
    override fun asConsumer() = Consumer<T> { set(it) }
}

/** A preferences file and the stream of its changed keys ([keyChanges]). */
class PreferenceFactory(val preferences: SharedPreferences) {
    /**
     * share() keeps one listener registered however many subscribers there are. The listener is
     * unregistered when the last subscriber disposes, and null keys are skipped.
     */
    val keyChanges: Observable<String> = Observable.create<String> { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key != null) emitter.onNext(key) }
        emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }.share()
}

typealias IntegerAdapter = preferences.IntegerAdapter
