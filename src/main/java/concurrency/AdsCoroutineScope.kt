/*
 * Forwards to AdsCoroutines.scope on every read, so both names refer to one scope.
 */
package concurrency

/**
 * The ads module's coroutine scope ([AdsCoroutines.scope]), as the ads utilities read it.
 */
object AdsCoroutineScope {
    val scope get() = AdsCoroutines.scope
}
