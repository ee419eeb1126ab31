/*
 * Forwards one consent flag from the shared ad-network fragment base to the Vungle SDK as both its
 * GDPR and its CCPA status. It then logs both at FINE level when the SDK logger is enabled.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import adslog.SdkLogger
import com.lorrafen.ads.AdNetwork
import com.vungle.ads.VunglePrivacySettings
import java.util.logging.Level

@Keep
internal class VungleFragment(
    context: Context
) : BaseAdNetworkFragment(AdNetwork.Vungle, context) {

    /**
     * One boolean drives both settings, so a single call can never leave GDPR and CCPA
     * disagreeing.
     */
    override val boolConsentConsumer: (Boolean) -> Unit = { value ->
        VunglePrivacySettings.setGDPRStatus(value, "")
        VunglePrivacySettings.setCCPAStatus(value)

        val log = SdkLogger
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "$adNetwork setGDPRStatus($value)\n    setCCPAStatus($value)")
        }
    }

    companion object {
        /** The consent flag, as the merged lambda app.reporting.ForceKillReporter kind 2 hands it on. */
        fun applyGdprConsent(fragment: VungleFragment, value: Boolean) = fragment.boolConsentConsumer(value)
    }
}
