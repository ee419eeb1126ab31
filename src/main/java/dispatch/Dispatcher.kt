/*
 * Sends blocks to the main thread.
 */
package dispatch

import android.os.Handler
import android.os.Looper

/**
 * Runs the ad SDKs' calls on the main thread: at once when called there, else posted to it.
 */
object Dispatcher {
    /**
     * The main-thread handler is created on first use.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun run(block: () -> Any?) {
        // Compares loopers to decide. A posted block runs later, and its return value is discarded
        // either way.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post { block() }
    }
}
