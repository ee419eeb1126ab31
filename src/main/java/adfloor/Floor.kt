/*
 * Carries an ad unit's custom floor into ad events. When enabled, it passes the value under
 * "floor", or null when no value is set; OFF adds nothing.
 */
package adfloor

import com.lorrafen.analytics.event.Event
import pricing.DoubleValue

/** The custom floor an ad unit loads with; [OFF] when the floor config is disabled. */
data class Floor(val value: DoubleValue?, val isEnabled: Boolean) {

    /** Adds the floor to an ad event: its value, or nothing when off. */
    fun onEvent(event: Event.Builder) {
        if (isEnabled) event.param(value?.value, "floor")
    }

    companion object {
        val OFF = Floor(null, isEnabled = false)
    }
}
