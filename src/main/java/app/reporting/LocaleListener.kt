package app.reporting

import app.consent.log.ConsentLog
import java.util.logging.Level

class LocaleListener(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 returns the Boolean unchanged; a null or non-Boolean p1 throws. Other
                // kinds ignore p1.
                p1 as Boolean
            }
            else -> {
                val logger = ConsentLog.logger
                if (logger.isEnabled) {
                    logger.logger.log(Level.FINE, "[VendorList] locale changed")
                }
                Unit
            }
        }
    }
}
