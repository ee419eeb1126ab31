package adsanalytics

import com.lorrafen.ads.AdNetwork

/**
 * Settings for ads analytics.
 */
interface AnalyticsConfig {
    val isEnabled: Boolean

    /** The threshold the interstitial analytics model is built with. */
    fun eventThreshold() = 0
    /** The networks the analytics report on; none listed by default. */
    fun enabledNetworks(): List<AdNetwork> = emptyList()
}

data class AnalyticsConfigImpl(override val isEnabled: Boolean = false) : AnalyticsConfig
