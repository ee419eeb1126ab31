/*
 * Forwards log messages and exceptions to the crash core's problem dispatcher, but only once both
 * the initialized and enabled flags are true; otherwise each call is dropped without effect. Each
 * message carries a time relative to the controller's start time.
 */
package reporting

import com.ironsource.nx_2
import crash.Core
import events.EventSink
import firebase.LogMessageTask
import java.util.concurrent.atomic.AtomicBoolean

object EventReporter {
    @JvmField
    val sink = EventSink()
    @JvmField
    val initialized = AtomicBoolean(false)
    @JvmField
    val enabled = AtomicBoolean(false)

    @JvmStatic
    fun logMessage(message: String) {
        if (initialized.get() && enabled.get()) {
            val controller = Core.get().controller
            // Milliseconds since the controller started: a start time of 1000 and a current time
            // of 4500 give 3500.
            val time = System.currentTimeMillis() - controller.startTime
            controller.dispatcher
                .problems
                .submit(LogMessageTask(controller, time, message))
        }
    }

    @JvmStatic
    fun logException(exception: Throwable) {
        if (initialized.get() && enabled.get()) {
            val controller = Core.get().controller
            controller.dispatcher
                .problems
                .submit(nx_2(controller, exception, emptyMap(), 2))
        }
    }
}
