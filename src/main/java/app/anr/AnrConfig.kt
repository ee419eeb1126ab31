/*
 * By default the killer is on with three kills a day, starts immediately, does not restart the
 * activity, uses a 10000 ms block threshold, keeps stack traces and uses the primary detector. As
 * data classes, equal values compare equal, and copy changes single fields.
 */
package app.anr

import anrmode.AnrDetectionMode

/**
 * ANR settings: the killer runs when [enabled], at most [dailyLimit] kills a day, once the main
 * thread is blocked [killThresholdMs]; reports carry the stack when [stackTraceEnabled]; ANRs are
 * detected by the detector [detectionMode] names.
 */
data class AnrConfig(
    val enabled: Boolean = true,
    val dailyLimit: Int = 3,
    val mode: StartMode = StartMode.IMMEDIATE,
    val restartActivity: Boolean = false,
    val killThresholdMs: Long = 10_000L,
    val stackTraceEnabled: Boolean = true,
    val detectionMode: AnrDetectionMode = AnrDetectionMode.PRIMARY
)

enum class StartMode { IMMEDIATE, DEFERRED }
