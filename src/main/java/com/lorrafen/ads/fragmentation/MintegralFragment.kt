/*
 * Adapts the Mintegral SDK. Testing sets the SDK debug flag on the UI thread. Consent runs as two
 * independent steps: a consent status read from the context and, when CCPA applies, a do-not-track
 * status. Each step goes through safeCallOnBackgroundThread, which runs it on the calling thread
 * and, if it throws, runs it again through runOnUiThread.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.applovin.sdk.AppLovinSdkUtils
import com.lorrafen.ads.AdNetwork
import com.mbridge.msdk.MBridgeConstans
import com.mbridge.msdk.out.MBridgeSDKFactory
import f5.AdLogs
import java.util.logging.Level
import app.consent.ConsentAds

@Keep
internal class MintegralFragment(context: Context) :
    BaseAdNetworkFragment(adNetwork = AdNetwork.Mintegral, context = context) {

    override val iabConsentConsumer: (ConsentAds) -> Unit = {
        applyConsent(context, it)
    }

    override val enableTesting: (Boolean) -> Unit = {
        applyTestMode(it)
    }

    @Suppress("TooGenericExceptionCaught")
    private fun safeCallOnBackgroundThread(block: () -> Unit) {
        // The block runs directly first. Only an Exception leads to the second run, and an error
        // from that second run is not caught by this try.
        try {
            block()
        } catch (e: Exception) {
            AppLovinSdkUtils.runOnUiThread { block() }
        }
    }

    companion object {

        private fun applyTestMode(enabled: Boolean) {
            // The flag is written on the UI thread rather than on the caller's thread.
            AppLovinSdkUtils.runOnUiThread {
                MBridgeConstans.DEBUG = enabled
            }
        }

        private fun MintegralFragment.applyConsent(context: Context, iabConsent: ConsentAds) {
            // Separate calls give each step its own try, so a failure while setting the consent
            // status does not skip the do-not-track step.
            safeCallOnBackgroundThread {
                applyConsentStatus(context)
            }
            safeCallOnBackgroundThread {
                if (iabConsent.isCcpaApplicable) {
                    // A personalized user gives false and a non-personalized one true.
                    val isDoNotTrackStatus = !iabConsent.isPersonalized()
                    MBridgeSDKFactory.getMBridgeSDK()
                        .setDoNotTrackStatus(isDoNotTrackStatus)

                    val log = AdLogs.logger
                    if (log.isEnabled) {
                        log.delegate.log(Level.FINE, "$adNetwork setDoNotTrackStatus($isDoNotTrackStatus)")
                    }
                }
            }
        }

        private fun MintegralFragment.applyConsentStatus(context: Context) {
            MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(context)

            val log = AdLogs.logger
            if (log.isEnabled) {
                log.delegate.log(Level.FINE, "$adNetwork setConsentStatus(context)")
            }
        }
    }
}
