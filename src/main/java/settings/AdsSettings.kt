/*
 * Opens one private preferences file per ad type: banner, interstitial and rewarded. Each file is
 * fetched once, when the settings object is built.
 */
package settings

import android.content.Context
import android.content.SharedPreferences

/** The ads module's stored settings, one section per ad type. */
class AdsSettings(context: Context) : AdSettings {
    val bannerSettings: SharedPreferences = context.getSharedPreferences("com.lorrafen.ads.banner", Context.MODE_PRIVATE)
    val interstitialSettings: SharedPreferences =
        context.getSharedPreferences("com.lorrafen.ads.interstitial", Context.MODE_PRIVATE)
    val rewardedSettings: SharedPreferences = context.getSharedPreferences("com.lorrafen.ads.rewarded", Context.MODE_PRIVATE)
}
