/*
 * Holds one ETS event's name, parameters, timestamp and immediacy flag.
 */
package app.sync

import android.os.Bundle

internal data class EtsEvent(
    val name: String,
    val params: Bundle,
    val timestamp: Long,
    val isImmediate: Boolean
)
