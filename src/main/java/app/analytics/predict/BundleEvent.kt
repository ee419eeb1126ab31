package app.analytics.predict

import android.os.Bundle
import com.lorrafen.analytics.event.Event
import tracking.AnalyticsService

/**
 * Simple implementation of the [Event] interface.
 */
public class BundleEvent internal constructor(
    override val name: String,
    override val timestamp: Long,
    override val data: Bundle,
) : Event {

    /**
     * Hands this event to AnalyticsService.track and does nothing else.
     */
    override fun send() {
        AnalyticsService.track(this)
    }
}
