// Stand-in for the crash-reporting service's core (Firebase Crashlytics' role): keeps what is reported.
package crash

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class Core private constructor() {
    val controller = Controller()

    companion object {
        private val instance = Core()

        @JvmStatic
        fun get() = instance
    }
}

class Controller {
    val startTime = System.currentTimeMillis()
    val dispatcher = Dispatcher()

    /** The log lines and exceptions reported, in order. */
    val reports = CopyOnWriteArrayList<String>()
}

class Dispatcher {
    val problems: ExecutorService = Executors.newSingleThreadExecutor()
}
