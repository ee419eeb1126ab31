/*
 * Holds a single isEnabled flag, which as a data class is compared and copied by value.
 */
package serverevents2

internal data class ServerEventsConfig(
    val isEnabled: Boolean,
)
