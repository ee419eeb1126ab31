/*
 * Waits the configured number of seconds, then emits one Unit on the owner's events flow, printing
 * any exception instead of rethrowing it.
 */
package app.interstitial

import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

internal class CloseCountdownCoroutine(
    private val delaySeconds: Int,
    private val owner: ForceCloseConfig.StateHolder,
) {

    suspend fun run() {
        try {
            // If the coroutine is cancelled here, delay throws and the emit is skipped.
            delay(TimeUnit.SECONDS.toMillis(delaySeconds.toLong()))
            try {
                // With replay 0, the emission reaches only collectors that are subscribed at this
                // moment.
                owner.events.emit(Unit)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
