/*
 * Passes consent to PAGConfig as int flags derived from personalization. GDPR and CCPA are checked
 * independently, each with its own flag. The class overrides no testing consumer.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.lorrafen.ads.AdNetwork
import f5.AdLogs
import java.util.logging.Level
import app.consent.ConsentAds

@Keep
internal class TikTokFragment(context: Context) :
    BaseAdNetworkFragment(adNetwork = AdNetwork.TikTok, context = context) {

    override val iabConsentConsumer: (ConsentAds) -> Unit = {
        applyConsent(it)
    }

    companion object {

        private fun TikTokFragment.applyConsent(iabConsent: ConsentAds) {
            // GDPR consent is passed as an int: a personalized user gives 1 and a non-personalized
            // one gives 0.
            if (iabConsent.isGdprApplicable) {
                val gdprConsent = if (iabConsent.isPersonalized()) 1 else 0
                PAGConfig.setGDPRConsent(gdprConsent)

                val log = AdLogs.logger
                if (log.isEnabled) {
                    log.delegate.log(Level.FINE, "$adNetwork setGDPRConsent($gdprConsent)")
                }
            }

            // Checked separately from GDPR, so both flags are sent in one call when both regimes
            // apply.
            if (iabConsent.isCcpaApplicable) {
                // The inverse of the GDPR value: a non-personalized user gives 1 and a
                // personalized one 0.
                val doNotSell = if (!iabConsent.isPersonalized()) 1 else 0 // 1 = true, 0 = false
                PAGConfig.setDoNotSell(doNotSell)

                val log = AdLogs.logger
                if (log.isEnabled) {
                    log.delegate.log(Level.FINE, "$adNetwork setDoNotSell($doNotSell)")
                }
            }
        }
    }
}
