/*
 * Declares a single refresh action for the app's identifiers.
 */
package identity

/** Refreshes the app's identifiers (androidx.room.k_2 kind 5); nothing in the first commit builds one. */
interface IdRefresher {
    fun refresh()
}
