/*
 * Waits 1000 ms, logs a warning and enables ads through the manager. AppliesStateHandler cancels
 * this job when a result arrives first.
 */
package app.consent

import app.logging.ConsentLog
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ColdLaunchTimeout(private val manager: ConsentManagerImpl) {

    suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000L)

        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.WARNING, "[ConsentManager] Applies: timeout(1000), used old one")
        }

        manager.adsEnabledSubject.onNext(true)
    }

}
