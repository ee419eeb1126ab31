/*
 * Adapts the Ogury SDK. Testing picks the SDK log level, and consent is sent only as the us_optout
 * privacy value when CCPA applies.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.ogury.core.OguryLog
import com.ogury.sdk.Ogury
import g3.AdLogs
import java.util.logging.Level
import app.consent.ConsentAds

@Keep
internal class OguryFragment(context: Context) :
    BaseAdNetworkFragment(adNetwork = AdNetwork.Ogury, context = context) {

    override val iabConsentConsumer: (ConsentAds) -> Unit = {
        applyConsent(context = context, consent = it)
    }

    override val enableTesting: (Boolean) -> Unit = {
        applyTestMode(it)
    }

    companion object {

        fun applyTestMode(enabled: Boolean) {
            // DEBUG when testing, ERROR otherwise.
            val logLevel = if (enabled) OguryLog.Level.DEBUG else OguryLog.Level.ERROR
            OguryLog.enable(logLevel)
        }

        private fun OguryFragment.applyConsent(context: Context, consent: ConsentAds) {
            if (consent.isCcpaApplicable) {
                // Opt-out is the inverse of personalization, so a non-personalized user gives
                // true. When CCPA does not apply, no privacy data is set.
                Ogury.setPrivacyData(context, "us_optout", !consent.isPersonalized())

                val log = AdLogs.logger
                if (log.isEnabled) {
                    log.delegate.log(Level.FINE, "$adNetwork setPrivacyData us_optout = ${!consent.isPersonalized()}")
                }
            }
        }
    }
}
