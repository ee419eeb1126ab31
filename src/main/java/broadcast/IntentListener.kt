/*
 * Callback for receiving an intent that may be null.
 */
package broadcast

import android.content.Intent

internal interface IntentListener {

    fun onReceive(intent: Intent?)
}
