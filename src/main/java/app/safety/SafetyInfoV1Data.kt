/*
 * Describes the ad on screen for reports. SafetyInfoV1Data writes its fields onto an event, and
 * createSafetyInfo builds one from an impression. SafetyInfoStore holds the current info in memory
 * and an ANR flag in private preferences. The ads set or clear the info as they show; reports read
 * it when sent.
 */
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
        // putString takes the value first and the key second; null fields are passed through as
        // null.
        event.putString(adType, "type")
        event.putString(id, "safety_id")
        event.putString(creativeId, "creative_id")
        event.putString(adSource, "ad_source")
        event.putString(adNetwork, "network")
        event.putString(networkPlacement, "placement")
    }
}

/** The safety info of an ad impression, as the ANR reports name the ad on screen. */
fun createSafetyInfo(impression: impression.AdImpressionInfo) = SafetyInfoV1Data(
    impression.impressionId, impression.type.value, impression.creativeId,
    impression.provider?.value, impression.network?.networkName, null
)

/** The ad on screen, as the ads set it, and whether an ANR ended the process (kept across the kill). */
class SafetyInfoStore(context: android.content.Context) {
    // Volatile because the ads write it and the ANR reporting reads it from other threads.
    @Volatile
    var safetyInfo: SafetyInfoV1Data? = null
        private set

    fun setSafetyInfo(info: SafetyInfoV1Data) { safetyInfo = info }

    fun clearSafetyInfo() { safetyInfo = null }

    /** An ad event with no impression: only its type is known. */
    fun setAdType(type: com.lorrafen.ads.AdType) = setSafetyInfo(SafetyInfoV1Data("", type.value, null, null, null, null))

    // The non-null assertion throws when the event carries no impression data.
    fun setAdEvent(event: app.ads.event.AdEvent) = setSafetyInfo(createSafetyInfo(event.impressionData()!!))

    private val prefs = context.getSharedPreferences("com.lorrafen.safety", android.content.Context.MODE_PRIVATE)

    // Written at once: the process is killed right after.
    fun setAnrFlag(value: Boolean) = prefs.edit().putBoolean("anr_flag", value).commit()
}
