package app.analytics.predict

import android.os.Bundle
import com.lorrafen.analytics.event.Event
import app.analytics.EventDispatcher

/**
 * Simple implementation of the [Event] interface.
 */
public class BundleEvent internal constructor(
    override val name: String,
    override val timestamp: Long,
    override val data: Bundle,
) : Event {

    /**
     * Hands this event to the event sink and does nothing else.
     */
    override fun send() {
        EventDispatcher.dispatch(this)
    }
}
