/*
 * Makes one BaseLogger for timers, named "Timer", when TimerLog is first used.
 */
package logs

import app.log.BaseLogger

/** The timers' logger. */
object TimerLog {
    val log = BaseLogger("Timer", "com.lorrafen.timer")
}
