/*
 * Passes consent and test mode to the Amazon APS SDK. Two of the base adapter's slots are filled
 * with function objects cast to function types. The companion's static calls change
 * AdRegistration's global state, and each logs at FINE only when the ads logger is enabled, so the
 * message is built only then.
 */
package com.lorrafen.ads.fragmentation

import ads.consent.ValueMapper
import android.content.Context
import androidx.annotation.Keep
import app.consent.IabConsent
import com.amazon.device.ads.AdRegistration
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.ValueCallback
import g3.AdLogs
import java.util.logging.Level

/** Amazon APS's consent adapter: where GDPR applies, the answer goes to the SDK as its consent status. */
@Keep
internal class AmazonFragment(context: Context) :
    BaseAdNetworkFragment(adNetwork = AdNetwork.Amazon, context = context) {

    /**
     * The cast checks only that ValueMapper(0) is a one-argument function. Its parameter type goes
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override val iabConsentConsumer = ValueMapper(0) as (IabConsent) -> Unit

    @Suppress("UNCHECKED_CAST")
    override val enableTesting = ValueCallback(this, 1) as (Boolean) -> Unit

    companion object {
        fun applyIabConsent(iabConsent: IabConsent?) {
            // With no consent, or outside GDPR, the SDK's consent status is left as it was.
            if (iabConsent == null || !iabConsent.isGdprApplicable) return
            // Example: personalized consent gives EXPLICIT_YES, and any other consent gives
            // EXPLICIT_NO.
            val status = if (iabConsent.isPersonalized()) AdRegistration.ConsentStatus.EXPLICIT_YES else AdRegistration.ConsentStatus.EXPLICIT_NO
            AdRegistration.setConsentStatus(status)
            val log = AdLogs.logger
            if (log.isEnabled) log.delegate.log(Level.FINE, "${AdNetwork.Amazon} setConsentStatus($status)")
        }

        /** The APS SDK's test mode, on or off as the ads testing config says (merged group ValueCallback kind 1). */
        fun onCheckedChanged(fragment: AmazonFragment, enable: Boolean) {
            AdRegistration.enableTesting(enable)
            val log = AdLogs.logger
            if (log.isEnabled) log.delegate.log(Level.FINE, "${AdNetwork.Amazon} enableTesting($enable)")
        }
    }
}
