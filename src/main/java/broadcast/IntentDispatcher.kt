/*
 * Passes each received intent, null included, on to every listener in the set; listeners can be
 * added or removed while a dispatch is running.
 */
package broadcast

import android.content.Intent
import java.util.concurrent.CopyOnWriteArraySet

internal object IntentDispatcher : IntentListener {
    val listeners = CopyOnWriteArraySet<IntentListener>()

    override fun onReceive(intent: Intent?) {
        listeners.forEach { listener ->
            listener.onReceive(intent)
        }
    }
}
