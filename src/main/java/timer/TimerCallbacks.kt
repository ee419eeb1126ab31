package timer

/** What a timer runs on each tick and when it ends. */
class TimerCallbacks(val onTick: () -> Unit, val onFinish: () -> Unit)
