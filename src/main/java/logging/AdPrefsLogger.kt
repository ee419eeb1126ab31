/*
 * Maps the all-purposes toggle's tri-state selection to the string values the ad-preferences
 * events send, under two object names.
 */
package logging

/** The "state" parameter of the ad-preferences events: the all-purposes toggle's state before the action. */
object AdPrefsLogger {
    /**
     * A null selection means the toggle is partial, so it maps to "partially_selected" and not to
     * one of the two extremes.
     */
    fun stateValue(selected: Boolean?): String = when (selected) {
        true -> "all_selected"
        false -> "none_selected"
        null -> "partially_selected"
    }
}

object AdPrefsAnalytics {
    fun stateOf(selected: Boolean?): String = AdPrefsLogger.stateValue(selected)
}
