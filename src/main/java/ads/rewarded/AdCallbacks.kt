/*
 * Declares a rewarded ad's state stream, per-placement readiness checks, close handling and
 * teardown.
 */
package ads.rewarded

internal interface AdCallbacks {

    fun stateFlow(): io.reactivex.rxjava3.core.Observable<Int>

    fun onClosed()

    fun destroy()

    fun canShow(placement: String): Boolean

    fun isReady(placement: String): Boolean
}
