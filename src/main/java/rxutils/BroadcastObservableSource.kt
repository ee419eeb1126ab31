/*
 * Turns broadcasts into an Observable. Each subscriber registers its own receiver, and disposing
 * the subscription unregisters it.
 */
package rxutils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/** Emits each broadcast that matches [filter], from a receiver registered until disposed. */
class BroadcastObservableSource(
    private val context: Context,
    private val filter: IntentFilter
) : ObservableOnSubscribe<Intent> {
    override fun subscribe(emitter: ObservableEmitter<Intent>) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = emitter.onNext(intent)
        }
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching the receiver.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // The cancellable is set after registering, so a receiver is not left registered once the
        // subscription ends.
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }
}
