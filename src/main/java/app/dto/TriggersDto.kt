/*
 * Models a Gson-parsed triggers payload: an enabled flag sent as an integer, a p_conf_id string
 * and a nested config of per-metric value lists. Gson fills each property from the JSON key named
 * in its @field:SerializedName annotation. The Kotlin names can change freely, but the annotation
 * strings must match the payload. Every constructor parameter has a null default, so Kotlin also
 * emits a no-argument constructor. Any key missing from the JSON leaves its property null, so
 * readers must null-check each level.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * enabled is kept as the raw integer rather than a Boolean, and pConfigId is the p_conf_id string.
 * config stays null when the payload has no config object.
 */
data class TriggersDto(
    @field:SerializedName("enabled") val enabled: Int? = null,
    @field:SerializedName("p_conf_id") val pConfigId: String? = null,
    @field:SerializedName("config") val config: TriggersConfigDto? = null,
) {

    /**
     * Groups the lists by banner, interstitial and rewarded formats, using the key prefixes
     * m_ban_, m_int_ and m_rew_. The suffixes _ns, _all, _l and _l_ns carry into the property
     * names as Ns, All, Last and LastNs. Impression, no-fill, timeout and day lists hold Int
     * values, revenue and cpm lists hold Double, and m_eng_source holds strings. Some names do not
     * echo their keys: m_*_timeout maps to the LoadTime properties, m_day_n to day and
     * m_eng_source to attributionBy, so search by key when tracing a payload field. Each list is
     * null when its key is absent.
     */
    data class TriggersConfigDto(
        @field:SerializedName("m_ban_imp")
        val bannerImpression: List<Int>? = null,
        @field:SerializedName("m_int_imp")
        val interstitialImpression: List<Int>? = null,
        @field:SerializedName("m_rew_imp")
        val rewardedImpression: List<Int>? = null,
        @field:SerializedName("m_ban_imp_ns")
        val bannerImpressionNs: List<Int>? = null,
        @field:SerializedName("m_int_imp_ns")
        val interstitialImpressionNs: List<Int>? = null,
        @field:SerializedName("m_rew_imp_ns")
        val rewardedImpressionNs: List<Int>? = null,
        @field:SerializedName("m_ban_imp_all")
        val bannerImpressionAll: List<Int>? = null,
        @field:SerializedName("m_int_imp_all")
        val interstitialImpressionAll: List<Int>? = null,
        @field:SerializedName("m_rew_imp_all")
        val rewardedImpressionAll: List<Int>? = null,
        @field:SerializedName("m_ban_nofill")
        val bannerNoFill: List<Int>? = null,
        @field:SerializedName("m_int_nofill")
        val interstitialNoFill: List<Int>? = null,
        @field:SerializedName("m_rew_nofill")
        val rewardedNoFill: List<Int>? = null,
        @field:SerializedName("m_ban_nofill_ns")
        val bannerNoFillNs: List<Int>? = null,
        @field:SerializedName("m_int_nofill_ns")
        val interstitialNoFillNs: List<Int>? = null,
        @field:SerializedName("m_rew_nofill_ns")
        val rewardedNoFillNs: List<Int>? = null,
        @field:SerializedName("m_ban_nofill_all")
        val bannerNoFillAll: List<Int>? = null,
        @field:SerializedName("m_int_nofill_all")
        val interstitialNoFillAll: List<Int>? = null,
        @field:SerializedName("m_rew_nofill_all")
        val rewardedNoFillAll: List<Int>? = null,
        @field:SerializedName("m_ban_rev")
        val bannerRevenue: List<Double>? = null,
        @field:SerializedName("m_int_rev")
        val interstitialRevenue: List<Double>? = null,
        @field:SerializedName("m_rew_rev")
        val rewardedRevenue: List<Double>? = null,
        @field:SerializedName("m_ban_rev_ns")
        val bannerRevenueNs: List<Double>? = null,
        @field:SerializedName("m_int_rev_ns")
        val interstitialRevenueNs: List<Double>? = null,
        @field:SerializedName("m_rew_rev_ns")
        val rewardedRevenueNs: List<Double>? = null,
        @field:SerializedName("m_ban_rev_l")
        val bannerRevenueLast: List<Double>? = null,
        @field:SerializedName("m_int_rev_l")
        val interstitialRevenueLast: List<Double>? = null,
        @field:SerializedName("m_rew_rev_l")
        val rewardedRevenueLast: List<Double>? = null,
        @field:SerializedName("m_ban_rev_l_ns")
        val bannerRevenueLastNs: List<Double>? = null,
        @field:SerializedName("m_int_rev_l_ns")
        val interstitialRevenueLastNs: List<Double>? = null,
        @field:SerializedName("m_rew_rev_l_ns")
        val rewardedRevenueLastNs: List<Double>? = null,
        @field:SerializedName("m_ban_rev_all")
        val bannerRevenueAll: List<Double>? = null,
        @field:SerializedName("m_int_rev_all")
        val interstitialRevenueAll: List<Double>? = null,
        @field:SerializedName("m_rew_rev_all")
        val rewardedRevenueAll: List<Double>? = null,
        @field:SerializedName("m_ban_timeout")
        val bannerLoadTime: List<Int>? = null,
        @field:SerializedName("m_int_timeout")
        val interstitialLoadTime: List<Int>? = null,
        @field:SerializedName("m_rew_timeout")
        val rewardedLoadTime: List<Int>? = null,
        @field:SerializedName("m_ban_cpm")
        val bannerCpm: List<Double>? = null,
        @field:SerializedName("m_int_cpm")
        val interstitialCpm: List<Double>? = null,
        @field:SerializedName("m_rew_cpm")
        val rewardedCpm: List<Double>? = null,
        @field:SerializedName("m_ban_cpm_ns")
        val bannerCpmNs: List<Double>? = null,
        @field:SerializedName("m_int_cpm_ns")
        val interstitialCpmNs: List<Double>? = null,
        @field:SerializedName("m_rew_cpm_ns")
        val rewardedCpmNs: List<Double>? = null,
        @field:SerializedName("m_day_n")
        val day: List<Int>? = null,
        @field:SerializedName("m_eng_source")
        val attributionBy: List<String>? = null,
    )
}
