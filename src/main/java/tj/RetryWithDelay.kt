/*
 * Holds the retry delays in seconds and a mutable count of used retries, starting at zero.
 */
package tj

/** The advertising-id fetch's retry state: the delays, and how many are used (ads.consent.RxHandler kind 2). */
class RetryWithDelay(val retryDelaysInSeconds: IntArray) {
    var retryCount = 0
}
