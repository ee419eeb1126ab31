/*
 * Ads analytics settings. The interstitial model's event threshold defaults to 0, and the data
 * class is disabled with no networks unless they are given.
 */
package adsanalytics

import com.lorrafen.ads.AdNetwork

/**
 * Settings for ads analytics.
 */
interface AnalyticsConfig {
    val isEnabled: Boolean

    /** The threshold the interstitial analytics model is built with. */
    fun eventThreshold() = 0
    /** The networks the analytics report on: those the ads config turns on. */
    fun enabledNetworks(): List<AdNetwork>
}

data class AnalyticsConfigImpl(override val isEnabled: Boolean = false, val networks: List<AdNetwork> = emptyList()) : AnalyticsConfig {
    override fun enabledNetworks() = networks
}
