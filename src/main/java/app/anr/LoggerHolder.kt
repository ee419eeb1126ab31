/*
 * Builds the ANR module's logger once, named after that module and its package.
 */
package app.anr

import app.log.BaseLogger

/** The ANR module's logger. */
object LoggerHolder {
    val logger = BaseLogger("AnrModule", "com.lorrafen.anr")
}
