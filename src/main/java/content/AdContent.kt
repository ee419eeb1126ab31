package content

import ironsource.AdData
import settings.SettingsImpl

/**
 * What a loaded ad shows, with whether it may load images from the network.
 */
data class AdContent(val adData: AdData, val allowNetworkImages: Boolean, val settings: SettingsImpl)
