/*
 * Adds the current GDPR applicability and ads consent to analytics events. Both are read from the
 * consent manager at each call, so every event carries the state at the moment it is filled. addTo
 * and appendConsentParams do the same as fillEvent, and the three holder getters return this
 * controller.
 */
package app.consent2

import analytics.Analytics
import app.consent.ConsentManagerImpl
import com.lorrafen.analytics.event.Event

/** The consent screens' analytics: where their events go and the consent parameters each carries. */
class ConsentStatusController(private val consentManager: ConsentManagerImpl, val analytics: Analytics?) {
    val consentInfoProvider get() = this
    val commonParams get() = this
    val consentParams get() = this

    /** Adds the current consent state to an event. */
    fun fillEvent(event: Event.Builder) {
        event.put(consentManager.getConsentInfoProvider().getConsentAds().isGdprApplicable, "gdpr_applies")
        event.put(consentManager.hasAdsConsentAccepted(), "ads_consent")
    }

    fun addTo(event: Event.Builder) = fillEvent(event)
    fun appendConsentParams(event: Event.Builder) = fillEvent(event)
}
