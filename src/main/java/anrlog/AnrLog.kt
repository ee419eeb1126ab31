/*
 * Reads the ANR module's logger once, when this object is first loaded.
 */
package anrlog

import app.anr.LoggerHolder

/** The ANR module's logger, under the name the detector adapter reads it by. */
object AnrLog {
    val LOG = LoggerHolder.logger
}
