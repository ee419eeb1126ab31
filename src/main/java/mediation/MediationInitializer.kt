package mediation

import ads.consent.ConsentAdapter
import app.consent.ConsentManager
import com.lorrafen.ads.Mediator

/**
 * Hands the user's consent to every ad network's adapter as the ads start, in the order of each
 * network's consent priority for the mediator, lowest first.
 */
class MediationInitializer(
    private val consentManager: ConsentManager,
    private val mediator: Mediator,
    private val fragments: List<ConsentAdapter>,
) {
    init {
        onMediatorInit()
    }

    /** Run again once the mediator reports its init (PrivacyActionHandler kind 1), so its adapters hold the consent too. */
    fun onMediatorInit() {
        val consent = consentManager.getConsentInfoProvider().getConsentAds()
        for (adapter in fragments.sortedBy { it.determineConsentPriority(mediator) }) {
            adapter.iabConsentConsumer?.invoke(consent)
            adapter.boolConsentConsumer?.invoke(consent.isPersonalized())
        }
    }
}
