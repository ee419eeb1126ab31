/*
 * Adapts the IronSource SDK. Testing toggles adapter debugging, and each consent sets the SDK
 * consent flag. A do_not_sell meta-data value is added only when CCPA applies. The class also
 * gives this network a consent priority that depends on the mediator.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.Mediator
import com.ironsource.mediationsdk.IronSource
import g3.AdLogs
import java.util.logging.Level
import app.consent.ConsentAds

@Keep
internal class IronSourceFragment(context: Context) :
    BaseAdNetworkFragment(adNetwork = AdNetwork.IronSource, context = context) {

    override val iabConsentConsumer: (ConsentAds) -> Unit = {
        applyConsent(it)
    }

    override val enableTesting: (Boolean) -> Unit = {
        applyTestMode(it)
    }

    /**
     * Consent priority of this network for the given mediator.
     */
    override fun determineConsentPriority(mediator: Mediator): Int {
        // The when has no else branch, so any new Mediator value must be handled here before this
        // compiles.
        return when (mediator) {
            Mediator.MelveLixMediator -> 1
            Mediator.ApplovinMaxMediator -> 128
        }
    }

    companion object {

        private fun IronSourceFragment.applyConsent(iabConsent: ConsentAds) {
            val isPersonalized = iabConsent.isPersonalized()
            // Sent on every consent, whether or not GDPR or CCPA applies.
            IronSource.setConsent(isPersonalized)

            if (iabConsent.isCcpaApplicable) {
                // The string is the inverse of personalization: a personalized user gives "false",
                // a non-personalized one "true".
                IronSource.setMetaData("do_not_sell", if (isPersonalized) "false" else "true")

                val log = AdLogs.logger
                if (log.isEnabled) {
                    log.delegate.log(
                        Level.FINE,
                        "$adNetwork setMetaData do_not_sell ${if (isPersonalized) "false" else "true"}"
                    )
                }
            }
        }

        private fun applyTestMode(enabled: Boolean) {
            IronSource.setAdaptersDebug(enabled)
        }
    }
}
