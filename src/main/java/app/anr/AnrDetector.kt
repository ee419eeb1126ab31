package app.anr

/** The ANR detectors' type, under the name AnrDetectorAdapter gives it. */
typealias AnrDetector = AnrMonitor
