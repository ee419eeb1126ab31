/*
 * Contract for one ad network's consent hooks: optional IAB, Boolean and test-mode consumers, plus
 * a priority computed for each mediator.
 */
package ads.consent

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.Mediator
import app.consent.IabConsent

interface ConsentAdapter {

    val adNetwork: AdNetwork

    val iabConsentConsumer: ((IabConsent) -> Unit)?

    val boolConsentConsumer: ((Boolean) -> Unit)?

    val enableTesting: ((Boolean) -> Unit)?

    fun determineConsentPriority(mediator: Mediator): Int
}
