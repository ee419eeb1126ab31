package app.safety

import com.lorrafen.analytics.event.Event

/** The ad on screen when a report is made, as the ads give it. */
data class SafetyInfoV1Data(
    val id: String,
    val adType: String,
    val creativeId: String?,
    val adSource: String?,
    val adNetwork: String?,
    val networkPlacement: String?
) {
    fun appendSafetyParams(event: Event.Builder) {
        event.putString(adType, "type")
        event.putString(id, "safety_id")
        event.putString(creativeId, "creative_id")
        event.putString(adSource, "ad_source")
        event.putString(adNetwork, "network")
        event.putString(networkPlacement, "placement")
    }
}
