/*
 * Being a fun interface, a lambda can supply the primary detector.
 */
package anrhandlers

import app.anr.AnrDetector

/** Creates the detector AnrDetectorAdapter starts in the primary mode. */
fun interface PrimaryDetectorFactory {
    fun create(): AnrDetector
}
