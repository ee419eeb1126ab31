package adsanalytics

/**
 * Settings for ads analytics.
 */
interface AnalyticsConfig {
    val isEnabled: Boolean
}

data class AnalyticsConfigImpl(override val isEnabled: Boolean = false) : AnalyticsConfig
