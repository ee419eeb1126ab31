package app.prefs

import io.reactivex.Observable

/**
 * Represent a preference item which stores value T.
 *
 * @param T Type which will be stored
 */
interface Preference<T> {
    /**
     * Retrieve stored value or default value
     */
    fun get(): T

    /**
     * Store value of type T
     */
    fun set(value: T)

    /**
     * Represents a [Serializer] which converts value of type [String] to [T]
     * and vice versa
     */
    interface Serializer<T> {

        /**
         * Convert value of type [String] to type [T] which shall be handled by [Preference]
         */
        fun deserialize(serialized: String): T

        /**
         * Convert value of type [T] to a [String] which shall be handled by SharedPreferences
         */
        fun serialize(value: T): String
    }

    /**
     * Observe values of [Preference]
     */
    fun observe(): Observable<T>
}
