package anrmode

/** Which ANR detector runs: the main-thread monitor, or the Rx watchdog as fallback. */
enum class AnrDetectionMode { PRIMARY, FALLBACK }
