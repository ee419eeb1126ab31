package app.anr

/**
 * ANR settings: the killer runs when [enabled], at most [dailyLimit] kills a day, once the main
 * thread is blocked [killThresholdMs]; reports carry the stack when [stackTraceEnabled].
 */
data class AnrConfig(
    val enabled: Boolean = true,
    val dailyLimit: Int = 3,
    val mode: StartMode = StartMode.IMMEDIATE,
    val restartActivity: Boolean = false,
    val killThresholdMs: Long = 10_000L,
    val stackTraceEnabled: Boolean = true
)

enum class StartMode { IMMEDIATE, DEFERRED }
