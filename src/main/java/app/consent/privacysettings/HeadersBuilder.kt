/*
 * Builds the request headers for the privacy settings page. It is the zip function that combines
 * the installation id and the advertising info into one header map, and it adds locale,
 * identifier, region and OS values read from the view model.
 */
package app.consent.privacysettings

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import common.LocaleUtils
import region.Region

class HeadersBuilder(val viewModel: PrivacySettingsViewModel) : (String, AdvertisingIdClient.Info) -> Map<String, String?> {
    override fun invoke(instanceId: String, adInfo: AdvertisingIdClient.Info): Map<String, String?> {
        return with(viewModel) {
            mutableMapOf(
                "Accept-Language" to LocaleUtils.acceptLanguage(contextHolder.context),
                "X-Easy-Installation-Id" to instanceId,
                "X-Easy-Advertising-Id" to adInfo.id,
                "X-Easy-EAID" to userInfoProvider.euaId,
                "X-Easy-EUID" to userInfoProvider.euidProvider.euId,
                "X-Easy-Applies" to regionInfoProvider.region.value.toString(),
                "X-Easy-LAT" to (if (adInfo.isLimitAdTrackingEnabled) "1" else "0"),
                "X-Easy-Restart-Deeplink" to ("vendorapp://launch_" + contextHolder.context.packageName),
                "X-Easy-Module-Ver" to "5.7.0",
                "X-Easy-Module-Type" to "streamB",
                "X-Easy-OS-Ver" to deviceInfo.osVersion,
            ).apply {
                // The do-not-sell header is added only for the US_CA region; it is 1 when the CCPA
                // consent value says do not sell, otherwise 0.
                if (regionInfoProvider.region == Region.US_CA) {
                    put(
                        "X-Easy-CCPA-DNSO",
                        if (consentModule.ccpaProvider.consentValue.isDoNotSell) "1" else "0"
                    )
                }
            }
        }
    }
}
