/*
 * Adapts the RenlaRix SDK. Construction fixes video clickthrough to CTA_ONLY, and testing maps to
 * the SDK test mode. Consent is sent as a privacy-preferences object built fresh on each call.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.renlarix.sdk.RenlaRix
import com.renlarix.sdk.RenlaRixSettings
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences
import com.renlarix.sdk.video.ClickthroughBehaviour
import f5.AdLogs
import java.util.logging.Level
import app.consent.ConsentAds

@Keep
internal class RenlaRixFragment(context: Context) :
    BaseAdNetworkFragment(adNetwork = AdNetwork.RenlaRix, context = context) {

    init {
        // Runs on every construction, before the property initializers below, and does not depend
        // on consent or testing.
        RenlaRixSettings.setVideoClickthroughBehaviour(ClickthroughBehaviour.CTA_ONLY)
    }

    override val iabConsentConsumer: (ConsentAds) -> Unit = {
        applyConsent(it)
    }

    override val enableTesting: (Boolean) -> Unit = {
        applyTestMode(it)
    }

    companion object {

        private fun applyTestMode(enabled: Boolean) {
            RenlaRixSettings.setTestMode(enabled)
        }

        private fun RenlaRixFragment.applyConsent(iabConsent: ConsentAds) {
            val privacyBuilder = RenlaRixPrivacyPreferences.Builder()
            if (iabConsent.isCcpaApplicable) {
                // Do-not-track is the inverse of personalization, so a non-personalized CCPA user
                // gives true.
                privacyBuilder.setDoNotTrack(!iabConsent.isPersonalized())

                val log = AdLogs.logger
                if (log.isEnabled) {
                    log.delegate.log(Level.FINE, "$adNetwork setDoNotTrack(${!iabConsent.isPersonalized()}")
                }
            }
            // Called for every consent; when CCPA does not apply, the preferences are built with
            // no do-not-track value set.
            RenlaRix.setPrivacyPreferences(privacyBuilder.build())
        }
    }
}
