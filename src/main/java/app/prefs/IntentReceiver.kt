package app.prefs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import mv.d_2

internal class IntentReceiver(val emitter: d_2.a_2) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Null intents are dropped, and only non-null ones reach the emitter.
        if (intent != null) {
            emitter.b(intent)
        }
    }
}
