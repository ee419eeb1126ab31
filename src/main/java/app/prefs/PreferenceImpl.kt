/*
 * Forwards get, set, observe, delete and isSet to one RxSharedPreferences entry. Reads and clears
 * lock on that entry object, while set and observe call it without locking.
 */
package app.prefs

import io.reactivex.Observable

/**
 * Helper class to delegate actual work to [storage]
 */
class PreferenceImpl<T : Any>(
    private val storage: com.f2prateek.rx.preferences2.Preference<T>
) : Preference<T> {

    override fun set(value: T) {
        storage.set(value)
    }

    override fun get(): T {
        synchronized(storage) {
            return storage.get()
        }
    }

    override fun observe(): Observable<T> {
        return storage.asObservable()
    }

    fun clear() {
        synchronized(storage) {
            storage.delete()
        }
    }

    fun isSet(): Boolean {
        return storage.isSet()
    }

}
