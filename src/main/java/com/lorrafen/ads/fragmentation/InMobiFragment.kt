/*
 * Adapts the InMobi SDK to the shared ad-network fragment. Testing sets the SDK log level, and
 * consent reaches the SDK only as a CCPA do-not-sell flag. Both overridden consumers delegate to
 * BoolMapper and RxHandler. The companion's applyIabConsent forwards to the private applyConsent
 * extension.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import ads.consent.BoolMapper
import ads.consent.RxHandler
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.inmobi.compliance.InMobiPrivacyCompliance
import com.inmobi.sdk.InMobiSdk
import g3.AdLogs
import java.util.logging.Level
import app.consent.ConsentAds

@Keep
internal class InMobiFragment(context: Context) :
    BaseAdNetworkFragment(adNetwork = AdNetwork.InMobi, context = context) {

    override val enableTesting: (Boolean) -> Unit = {
        BoolMapper(0)(it)
    }

    override val iabConsentConsumer: (ConsentAds) -> Unit = {
        RxHandler(this, 0)(it)
    }

    companion object {

        internal fun applyTestMode(enabled: Boolean) {
            // Testing on selects DEBUG and off selects ERROR, so turning testing off also drops
            // detailed SDK logging.
            val level = if (enabled) InMobiSdk.LogLevel.DEBUG else InMobiSdk.LogLevel.ERROR
            InMobiSdk.setLogLevel(level)
        }

        /** The merged group ads.consent.RxHandler kind 0 calls this. */
        internal fun applyIabConsent(fragment: InMobiFragment?, iabConsent: ConsentAds?) = fragment!!.applyConsent(iabConsent!!)

        private fun InMobiFragment.applyConsent(iabConsent: ConsentAds) {
            // When CCPA does not apply, nothing is sent to the SDK and nothing is logged.
            if (iabConsent.isCcpaApplicable) {
                // Do-not-sell is the inverse of personalization: a personalized user gives false,
                // a non-personalized one true.
                InMobiPrivacyCompliance.setDoNotSell(!iabConsent.isPersonalized())

                val log = AdLogs.logger
                if (log.isEnabled) {
                    log.delegate.log(Level.FINE, "$adNetwork setDoNotSell(${!iabConsent.isPersonalized()})")
                }
            }
        }
    }
}
