/*
 * Forwards each non-null broadcast intent to the Rx emitter it was built with; null intents are
 * ignored.
 */
package app.prefs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.ObservableEmitter

internal class IntentReceiver(val emitter: ObservableEmitter<Intent>) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            emitter.onNext(intent)
        }
    }
}
