package app.prefs

import androidx.core.content.edit
import im.g
import mv.u_2

/**
 * Helper class to delegate actual work to [storage]
 */
class PreferenceImpl<T : Any>(
    private val storage: g<T>
) : Preference<T> {

    /**
     * The value goes through apply(), so the write reaches disk asynchronously.
     */
    override fun set(value: T) {
        val preferences = storage.a
        val editor = preferences.edit()
        val key = storage.b
        storage.d.a(key, value, editor)
        editor.apply()
    }

    override fun get(): T {
        // get and clear lock the same storage object, so a read never overlaps a removal.
        synchronized(storage) {
            val key = storage.b
            val default = storage.c
            val value = storage.d.b(key, default, storage.a)
            return value
        }
    }

    override fun observe(): u_2 {
        return storage.e
    }

    fun clear() {
        synchronized(storage) {
            storage.a.edit {
                remove(storage.b)
            }
        }
    }

    /**
     * Tells a stored value equal to the default apart from no stored value.
     */
    fun isSet(): Boolean {
        return storage.a.contains(storage.b)
    }

}
