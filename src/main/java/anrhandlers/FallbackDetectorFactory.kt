/*
 * Being a fun interface, a lambda can supply the fallback detector.
 */
package anrhandlers

import app.anr.AnrDetector

/** Creates the detector AnrDetectorAdapter starts in the fallback mode. */
fun interface FallbackDetectorFactory {
    fun create(): AnrDetector
}
