/*
 * Builds a ConsentState from the consent manager's privacy state and the CCPA settings, and
 * rebuilds it whenever the privacy consent, the region or the CCPA changes. Every service passed
 * in hears each state.
 */
package consent

import app.consent.ConsentManagerImpl
import app.consent.ConsentManagerProvider
import app.consent.ConsentState
import app.consent.PrivacyConsentState
import io.reactivex.Observable
import providers.AnalyticsEvent
import providers.AnalyticsProvider

/**
 * The analytics services' consent, from the consent manager ([core]; its state's changes are the
 * ad-tracking status). [observeState] gives each service's consent now and on every change of the
 * privacy consent, the region or the CCPA; the [services] get each such state.
 */
class ConsentProvider(val core: ConsentManagerImpl, services: List<AnalyticsProvider> = emptyList()) {

    init {
        // Subscribing in init means each service gets the current state before the constructor
        // returns, and again on every later change.
        observeState().subscribe { state -> services.forEach { it.onConsentChanged(state) } }
    }

    /**
     * The region stream is mapped to Unit so the three sources merge as ticks. startWith emits one
     * state at once, and every tick rereads currentState rather than using the emitted value.
     */
    fun observeState(): Observable<ConsentState> =
        Observable.merge(core.privacyConsentManager.stateChanges, core.regionManager.regionChanges.map { Unit }, ConsentManagerProvider.ccpa.changes)
            .startWith(Unit).map { currentState() }

    fun currentState(): ConsentState {
        val privacy = core.privacyConsentManager
        val applicable = privacy.isApplicable()
        // Outside the e-privacy region no answer is asked for, so every service has consent.
        val given = !applicable || privacy.getState() == PrivacyConsentState.ACCEPTED
        // Where the CCPA applies, the stored do-not-sell choice opts every service out of sale.
        val ccpa = ConsentManagerProvider.ccpa
        val ccpaApplies = ccpa.settings.applies().get()
        val optOut = if (ccpaApplies && ccpa.consentValue.isDoNotSell) AnalyticsEvent.values().toSet() else emptySet()
        // Every analytics event maps to the same given flag. The state counts as applicable when
        // either the e-privacy rules or the CCPA apply. Example: outside the region, with the CCPA
        // applying and do-not-sell set, every service has consent but every event is in the
        // opt-out set.
        return ConsentState(applicable || ccpaApplies, optOut, AnalyticsEvent.values().associateWith { given }, given)
    }
}
