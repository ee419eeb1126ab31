/*
 * Reads the euid straight from settings and writes it back only when it is non-empty and has
 * changed, logging each update at FINE level.
 */
package euid

import euidlog.EuidLog
import storage.EuidSettings
import java.util.logging.Level

internal class EuidRepository(
    val storage: EuidSettings
) : EuidStore {

    override fun getEuid(): String = storage.euid.get()

    override fun setEuid(value: String) {
        if (value.isEmpty()) return
        // The lock makes compare-then-set atomic across concurrent setEuid calls on this instance.
        synchronized(this) {
            if (value != storage.euid.get()) {
                storage.euid.set(value)

                val log = EuidLog.log
                if (log.isEnabled) {
                    log.logger.log(Level.FINE, "[EUID] euid updated, value = $value")
                }
            }
        }
    }
}
