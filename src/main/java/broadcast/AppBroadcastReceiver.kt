/*
 * Passes only the intent, which may be null, on to IntentDispatcher.
 */
package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Hands each broadcast it gets to the app's listeners. */
class AppBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        IntentDispatcher.onReceive(intent)
    }
}
