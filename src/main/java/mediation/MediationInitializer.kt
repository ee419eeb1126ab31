package mediation

import ads.consent.ConsentAdapter
import app.consent.ConsentManager
import com.lorrafen.ads.Mediator

/**
 * Hands the user's consent to every ad network's adapter as the ads start, in the order of each
 * network's consent priority for the mediator, lowest first.
 */
class MediationInitializer(consentManager: ConsentManager, mediator: Mediator, fragments: List<ConsentAdapter>) {
    init {
        val consent = consentManager.getConsentInfoProvider().getConsentAds()
        for (adapter in fragments.sortedBy { it.determineConsentPriority(mediator) }) {
            adapter.iabConsentConsumer?.invoke(consent)
            adapter.boolConsentConsumer?.invoke(consent.isPersonalized())
        }
    }
}
