/*
 * Holds one shared BaseLogger for the crash code.
 */
package crash

import app.log.BaseLogger

object CrashLogging {
    val log = BaseLogger("CrashLogging", "com.lorrafen.crash")
}
