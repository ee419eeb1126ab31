/*
 * Turns broadcast intents matching a filter into an Rx stream. On subscribe the calling thread
 * must have a Looper, otherwise the emitter gets an error. It registers a not-exported
 * IntentReceiver, delivering on the main thread or through a Handler on the subscribing thread's
 * looper. Disposing the subscription unregisters the receiver.
 */
package app.prefs

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Rx wrapper for broadcast intent filter
 */
internal class IntentObservable(
    private val context: Context,
    private val filter: IntentFilter,
) : ObservableOnSubscribe<Intent> {

    override fun subscribe(emitter: ObservableEmitter<Intent>) {
        val intentReceiver = IntentReceiver(emitter)
        val looper = Looper.myLooper()
        if (looper == null) {
            emitter.onError(Exception("Check your thread looper"))
        } else {
            if (looper == Looper.getMainLooper()) {
                ContextCompat.registerReceiver(
                    context, intentReceiver, filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                emitter.setCancellable { context.unregisterReceiver(intentReceiver) }
            } else {
                // Receiver callbacks run on this thread's looper rather than the main thread, so
                // emissions arrive on the subscribing thread.
                val handler = Handler(looper)
                ContextCompat.registerReceiver(
                    context, intentReceiver, filter, null, handler,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )

                emitter.setCancellable { context.unregisterReceiver(intentReceiver) }
            }
        }
    }
}
