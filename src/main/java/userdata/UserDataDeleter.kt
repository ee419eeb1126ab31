/*
 * Declares a deleter that returns an RxJava Completable for the user-data deletion.
 */
package userdata

import io.reactivex.Completable

/** Deletes the user's data held by a service. */
interface UserDataDeleter {
    fun deleteUserData(): Completable
}
