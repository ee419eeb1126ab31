/*
 * Describes one event's routing settings and gives them as a payload map. EventInfoEntry is the
 * plain data holder that implements it.
 */
package events

/**
 * What the event config says of one event: the providers it goes to, its Adjust token and flags.
 */
interface EventInfo {
    val providers: Set<String>
    val adjustToken: String
    val gdpr: Boolean
    val immediate: Boolean
    val ml: Boolean

    /** The services the event goes to. */
    val services: Set<String> get() = providers
    /** The event's settings as one map, the columns of the event config by name. */
    fun toPayload(): Map<String, Any> =
        mapOf("providers" to providers, "adjust_token" to adjustToken, "gdpr" to gdpr, "immediate" to immediate, "ml" to ml)
}

data class EventInfoEntry(
    override val providers: Set<String>,
    override val adjustToken: String,
    override val gdpr: Boolean,
    override val immediate: Boolean,
    override val ml: Boolean
) : EventInfo
