/*
 * Each service is named by a string, and id returns that same string.
 */
package providers

/** The analytics services, by the name the event config gives them. */
enum class AnalyticsEvent(val serviceName: String) {
    FACEBOOK("facebook"),
    ADJUST("adjust"),
    ETS("ets");

    val id get() = serviceName
}
