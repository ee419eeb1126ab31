package app.reporting

import app.consent.log.ConsentLog
import java.util.logging.Level

class LocaleListener(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 returns the Boolean unchanged; a null or non-Boolean arg throws. Other
                // kinds ignore arg.
                arg as Boolean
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
