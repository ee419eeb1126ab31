/*
 * A Refresher returns a Completable for each refresh; RefreshCompletion's test returns true for
 * every Throwable, whatever its type.
 */
package refresh

import io.reactivex.Completable
import io.reactivex.functions.Predicate

/** Refreshes something on request. */
fun interface Refresher {
    fun refresh(): Completable
}

class RefreshManager(val refresher: Refresher)

/** A failed refresh completes quietly: the next request tries again. */
class RefreshCompletion : Predicate<Throwable> {
    override fun test(error: Throwable) = true
}
