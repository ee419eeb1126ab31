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
}

data class EventInfoEntry(
    override val providers: Set<String>,
    override val adjustToken: String,
    override val gdpr: Boolean,
    override val immediate: Boolean,
    override val ml: Boolean
) : EventInfo
