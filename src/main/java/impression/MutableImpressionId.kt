/*
 * An impression id that also writes itself and its count into an event builder.
 */
package impression

import com.lorrafen.analytics.event.Event

/** An impression id whose [count] grows with each floor update made for the same impression. */
class MutableImpressionId : ImpressionId() {
    var count: Int = 0

    /**
     * Writes the count as it stands; this method never changes it.
     */
    fun onEvent(event: Event.Builder) {
        event.param(id, "impression_id")
        event.putInt(count, "impression_count")
    }
}
