package analytics.config

import events.EventInfo

/**
 * Base implementation of [EventInfoConfig] interface.
 */
internal class EventInfoConfigImpl(
    override val eventInfoMap: Map<String, EventInfo>
) : EventInfoConfig
