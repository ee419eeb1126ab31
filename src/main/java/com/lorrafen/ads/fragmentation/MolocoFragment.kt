/*
 * Adapts the Moloco SDK. Testing toggles SDK logging, and consent becomes one PrivacySettings
 * object that carries only a do-not-sell value. The companion exposes a public applyConsent that
 * forwards to the private extension of the same name.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.privacy.MolocoPrivacy
import g3.AdLogs
import java.util.logging.Level
import app.consent.ConsentAds

@Keep
internal class MolocoFragment(context: Context) :
    BaseAdNetworkFragment(adNetwork = AdNetwork.Moloco, context = context) {

    override val enableTesting: (Boolean) -> Unit = {
        applyTestMode(it)
    }

    override val iabConsentConsumer: (ConsentAds) -> Unit = {
        applyConsent(it)
    }

    companion object {

        /** The consent, as the merged lambda app.reporting.CallbackRouter kind 1 hands it on. */
        @JvmName("applyConsentTo")
        fun applyConsent(fragment: MolocoFragment, consent: ConsentAds) = fragment.applyConsent(consent)

        private fun applyTestMode(enabled: Boolean) {
            MolocoLogger.setLogEnabled(enabled)
        }

        private fun MolocoFragment.applyConsent(iabConsent: ConsentAds) {
            val isPersonalized = iabConsent.isPersonalized()
            // Null when CCPA does not apply; otherwise the inverse of personalization, so a
            // personalized CCPA user gives false.
            val isDoNotSell = if (iabConsent.isCcpaApplicable) !isPersonalized else null

            val privacyOptions: MolocoPrivacy.PrivacySettings =
                MolocoPrivacy.PrivacySettings(
                    isUserConsent = null,
                    isAgeRestrictedUser = null,
                    isDoNotSell = isDoNotSell
                )
            // Set and logged on every consent, even when all three fields are null.
            MolocoPrivacy.setPrivacy(privacyOptions)

            val log = AdLogs.logger
            if (log.isEnabled) {
                log.delegate.log(
                    Level.FINE,
                    "$adNetwork setPrivacy isDoNotSell($isDoNotSell), isUserConsent(null), isAgeRestrictedUser(null)"
                )
            }
        }
    }
}
