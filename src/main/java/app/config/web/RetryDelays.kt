package app.config.web

/**
 * Retry intervals for sending config
 *
 * Set in seconds.
 */
object RetryDelays {
    /**
     * Four delays of 30 s: up to five attempts and two minutes of waiting in total.
     */
    val retryDelaysSeconds: IntArray = IntArray(4) { 30 }
}
