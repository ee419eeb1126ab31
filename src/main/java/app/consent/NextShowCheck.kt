/*
 * Only logs, at FINE level and only when consent logging is enabled, that a next-show check
 * started.
 */
package app.consent

import app.logging.ConsentLog
import java.util.logging.Level

class NextShowCheck() {

    suspend operator fun invoke(state: Int) {
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.FINE, "[ConsentManager] check for next show started")
        }
    }

}
