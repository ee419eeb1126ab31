package args

import app.network.ServerSettings
import consent.adprefs.ui.SettingsNavigator

/** What opens the ad-preferences screen: where it navigates, and the vendor list's address. */
class AdPrefsArgs(val navigator: SettingsNavigator, val vendorListUrl: String = ServerSettings.baseUrl + "vendor-list")
