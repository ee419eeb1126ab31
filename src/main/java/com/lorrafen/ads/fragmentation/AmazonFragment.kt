package com.lorrafen.ads.fragmentation

import ads.consent.ValueMapper
import android.content.Context
import androidx.annotation.Keep
import app.consent.IabConsent
import com.amazon.device.ads.AdRegistration
import com.lorrafen.ads.AdNetwork
import g3.AdLogs
import java.util.logging.Level

/** Amazon APS's consent adapter: where GDPR applies, the answer goes to the SDK as its consent status. */
@Keep
internal class AmazonFragment(context: Context) :
    BaseAdNetworkFragment(adNetwork = AdNetwork.Amazon, context = context) {

    @Suppress("UNCHECKED_CAST")
    override val iabConsentConsumer = ValueMapper(0) as (IabConsent) -> Unit

    companion object {
        fun applyIabConsent(iabConsent: IabConsent?) {
            if (iabConsent == null || !iabConsent.isGdprApplicable) return
            val status = if (iabConsent.isPersonalized()) AdRegistration.ConsentStatus.EXPLICIT_YES else AdRegistration.ConsentStatus.EXPLICIT_NO
            AdRegistration.setConsentStatus(status)
            val log = AdLogs.logger
            if (log.isEnabled) log.delegate.log(Level.FINE, "${AdNetwork.Amazon} setConsentStatus($status)")
        }
    }
}
