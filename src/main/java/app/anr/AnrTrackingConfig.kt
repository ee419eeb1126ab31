package app.anr

/** The ANR settings, under the name AnrTracker takes them by. */
typealias AnrTrackingConfig = AnrConfig
