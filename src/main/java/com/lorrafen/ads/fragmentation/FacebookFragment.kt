/*
 * Sets Meta Audience Network's test mode and data processing options through static AdSettings
 * calls from the companion. The adapter instance itself only supplies the testing callback.
 */
package com.lorrafen.ads.fragmentation

import ads.consent.ConsentLogger
import android.content.Context
import androidx.annotation.Keep
import com.facebook.ads.AdSettings
import app.consent.ConsentAds
import com.lorrafen.ads.AdNetwork

/** Meta Audience Network's consent adapter: testing turns the SDK's test mode on. */
@Keep
internal class FacebookFragment(context: Context) :
    BaseAdNetworkFragment(adNetwork = AdNetwork.Unknown("facebook"), context = context) {

    @Suppress("UNCHECKED_CAST")
    override val enableTesting = ConsentLogger(0) as (Boolean) -> Unit

    companion object {
        fun applyEnableTesting(enabled: Boolean?) {
            // Null counts as off, like false.
            AdSettings.setTestMode(enabled == true)
        }

        /** A CCPA opt-out limits the data Meta may use (Limited Data Use); else no limit. */
        @JvmStatic
        fun onConsentChanged(fragment: FacebookFragment, consent: ConsentAds) {
            // Both conditions are needed. A CCPA user who consents, or any user outside CCPA, gets
            // the empty options.
            if (consent.isCcpaApplicable && !consent.isPersonalized()) {
                AdSettings.setDataProcessingOptions(arrayOf("LDU"), 0, 0)
            } else {
                // An empty options array replaces an earlier LDU setting, so a later opt-in undoes
                // an opt-out.
                AdSettings.setDataProcessingOptions(arrayOf())
            }
        }
    }
}
