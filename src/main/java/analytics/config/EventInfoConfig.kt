package analytics.config

import events.EventInfo

/**
 * Main class for storing and providing [EventInfo].
 */
internal interface EventInfoConfig {

    /**
     * Map of event names and its event info.
     */
    val eventInfoMap: Map<String, EventInfo>
}
