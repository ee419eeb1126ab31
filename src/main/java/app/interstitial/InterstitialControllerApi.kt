/*
 * Declares the controller contract: start, stop and reset, observing its integer state, and
 * per-placement checks for enabled, blocked and loaded.
 */
package app.interstitial

interface InterstitialControllerApi {

    fun start()
    fun stop()
    fun reset()
    fun observeState(): io.reactivex.rxjava3.core.Observable<Int>

    fun isEnabled(placement: String?): Boolean
    fun isBlocked(placement: String): Boolean
    fun isLoaded(placement: String): Boolean
}
