/*
 * Adapts the Inneractive SDK. Testing maps to an Android log level, and consent is sent as a GDPR
 * flag plus the TCF and US privacy strings. Consent that arrives before the fragment reports
 * itself initialized is held in consentAds. It is replayed through iabConsentConsumer when
 * initCompletable completes.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import io.reactivex.functions.Action
import g3.AdLogs
import io.reactivex.internal.observers.CallbackCompletableObserver
import java.util.logging.Level
import app.consent.ConsentAds

@Keep
internal class InneractiveFragment(context: Context) :
    BaseAdNetworkFragment(adNetwork = AdNetwork.Inneractive, context = context) {

    /**
     * Holds only the latest consent seen before initialization; each newer one overwrites the
     * last, and the field is cleared after replay.
     */
    private var consentAds: ConsentAds? = null

    init {
        // Consent received before initialization is applied once initialization completes.
        initCompletable.subscribe(CallbackCompletableObserver(Action { consentAds?.let(iabConsentConsumer); consentAds = null }))
    }

    override val iabConsentConsumer: (ConsentAds) -> Unit = {
        applyConsent(it)
    }

    override val enableTesting: (Boolean) -> Unit = {
        applyTestMode(it)
    }

    companion object {

        fun applyTestMode(enabled: Boolean) {
            // Log.VERBOSE when testing, Log.ERROR otherwise.
            val level = if (enabled) Log.VERBOSE else Log.ERROR
            InneractiveAdManager.setLogLevel(level)
        }

        private fun InneractiveFragment.applyConsent(iabConsent: ConsentAds) {
            if (isInitialized()) {
                val isPersonalized = iabConsent.isPersonalized()

                // The GDPR flag is the personalization result itself, so a personalized user sends
                // true and a non-personalized one false.
                InneractiveAdManager.setGdprConsent(isPersonalized)

                InneractiveAdManager.setGdprConsentString(iabConsent.tcfString)

                InneractiveAdManager.setUSPrivacyString(iabConsent.usPrivacyString())

                val log = AdLogs.logger
                if (log.isEnabled) {
                    log.delegate.log(
                        Level.FINE,
                        """
                        $adNetwork setGdprConsent($isPersonalized)
                              setGdprConsentString(tcfString)
                              setUSPrivacyString(ccpaString)
                        """.trimIndent()
                    )
                }
            } else {
                // Deferred rather than applied; the subscription in init replays it once
                // initialization completes.
                consentAds = iabConsent
            }
        }
    }
}
