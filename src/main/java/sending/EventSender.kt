/*
 * Declares the chain from a sender to its per-event service map, which is reached as
 * serviceInfo.config.services().
 */
package sending

/** What an event is checked against before it is sent: the services configured for each event name. */
interface EventSender {
    val serviceInfo: ServiceInfo

    interface ServiceInfo {
        val config: ServiceConfig
    }

    fun interface ServiceConfig {
        /** Event name -> the services it goes to. */
        fun services(): Map<String, Any?>
    }
}
