// Stand-in for the crash-reporting service's log task: records the line with its time.
package firebase

import crash.Controller

class LogMessageTask(private val controller: Controller, private val time: Long, private val message: String) : Runnable {
    override fun run() {
        controller.reports.add("$time $message")
    }
}
