/*
 * Applies the Facebook SDK's data processing options from one consent snapshot.
 * FacebookAnalyticsProvider passes it as the success handler of its init subscription, so it runs
 * with the consent captured at that change. Nothing happens if the SDK is not initialized.
 */
package analytics.facebook

import app.consent.ConsentState
import com.facebook.FacebookSdk
import java.util.logging.Level
import logging.AnalyticsLog
import providers.AnalyticsEvent

/**
 * Updater of data processing options for Facebook SDK.
 */
internal class ConsentDataProcessingUpdater(
    private val facebookProvider: FacebookAnalyticsProvider,
    private val consent: ConsentState
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        val name = facebookProvider.name
        if (FacebookSdk.isInitialized()) {
            // Restricted options are set only when consent applies and the user opted out of sale
            // for Facebook. Otherwise an empty array clears any earlier restriction.
            if (consent.isApplicable() && consent.optedOutFromSale(AnalyticsEvent.FACEBOOK)) {
                FacebookSdk.setDataProcessingOptions(arrayOf("LDU"), 0, 0)
                if (AnalyticsLog.isEnabled) {
                    AnalyticsLog.logger.log(Level.FINE, "$name setDataProcessingOptions: 'LDU', 0, 0")
                }
            } else {
                FacebookSdk.setDataProcessingOptions(emptyArray())
                if (AnalyticsLog.isEnabled) {
                    AnalyticsLog.logger.log(Level.FINE, "$name setDataProcessingOptions: empty array")
                }
            }
        }
    }
}
