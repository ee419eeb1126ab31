/*
 * Every list defaults to null, meaning no threshold is set. of picks fields from the config DTO
 * for each trigger.
 */
package metrics.triggers

import app.dto.TriggersDto

/**
 * The values at which one trigger fires: impression counts (first), no-fill counts (second), days
 * and engagement sources.
 */
data class TriggerSettings(
    val days: List<Int>? = null,
    val firstLifetime: List<Int>? = null,
    val firstSession: List<Int>? = null,
    val firstSessionRelay: List<Int>? = null,
    val secondLifetime: List<Int>? = null,
    val secondSession: List<Int>? = null,
    val secondSessionRelay: List<Int>? = null,
    val allowedValues: List<String>? = null,
) {
    /**
     * A null config gives an empty map. Only six triggers get entries, so revenue, Session and
     * SessionNs have none. Impression triggers fill only the first lists, InterNoFill fills only
     * the second lists, Day fills only days and Source fills only allowedValues.
     */
    companion object {
        /** Each trigger's settings from the config's lists ("_all" lifetime, "_ns" relay session). */
        fun of(c: TriggersDto.TriggersConfigDto?): Map<TriggerKey, TriggerSettings> = if (c == null) emptyMap() else mapOf(
            TriggerKey.BannerImpression to TriggerSettings(firstLifetime = c.bannerImpressionAll, firstSession = c.bannerImpression, firstSessionRelay = c.bannerImpressionNs),
            TriggerKey.InterImpression to TriggerSettings(firstLifetime = c.interstitialImpressionAll, firstSession = c.interstitialImpression, firstSessionRelay = c.interstitialImpressionNs),
            TriggerKey.RewardedImpression to TriggerSettings(firstLifetime = c.rewardedImpressionAll, firstSession = c.rewardedImpression, firstSessionRelay = c.rewardedImpressionNs),
            TriggerKey.InterNoFill to TriggerSettings(secondLifetime = c.interstitialNoFillAll, secondSession = c.interstitialNoFill, secondSessionRelay = c.interstitialNoFillNs),
            TriggerKey.Day to TriggerSettings(days = c.day),
            TriggerKey.Source to TriggerSettings(allowedValues = c.attributionBy),
        )
    }
}
