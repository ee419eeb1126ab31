/*
 * Holds an immutable consent snapshot for analytics services: whether privacy law applies, which
 * services are opted out of sale, each service's consent, and whether consent was given. Every
 * default is empty or false, so ConsentState(true) alone means no opt-outs and no consents.
 * serviceConsents and consents return the same map.
 */
package app.consent

import providers.AnalyticsEvent

/**
 * The user's consent as the analytics services read it: whether privacy law applies, the services
 * the user opted out of sale for, and each service's consent.
 */
class ConsentState(
    private val applicable: Boolean,
    private val optOutOfSale: Set<AnalyticsEvent> = emptySet(),
    private val consents: Map<AnalyticsEvent, Boolean> = emptyMap(),
    private val consentGiven: Boolean = false
) {
    fun isApplicable() = applicable

    fun optedOutFromSale(service: AnalyticsEvent) = service in optOutOfSale

    fun serviceConsents() = consents

    fun consents() = consents

    fun isConsentGiven() = consentGiven
}
