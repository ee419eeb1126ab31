// Part of the AppLovin MAX, LevelPlay, Amazon APS and Pangle stand-ins (no SDK class): the ad units their dashboards know, those
// that the remote config the local server gives (data/config.json, its ads_config) names for each format, Amazon's slots and
// Pangle's banner placements.
package server

import com.google.gson.JsonParser
import java.io.File

object AdUnits {
    private val ads by lazy {
        JsonParser.parseString(File("stubs/server/data/config.json").readText()).asJsonObject.getAsJsonObject("ads_config")
    }

    /** Each format's ad units: its default_ad_unit and its placements' units. */
    private val units: Map<String, List<String>> by lazy {
        listOf("banner", "interstitial", "rewarded").associateWith { format ->
            val config = ads?.getAsJsonObject(format)
            listOfNotNull(config?.get("default_ad_unit")?.asString) +
                config?.getAsJsonObject("placements")?.entrySet().orEmpty().map { it.value.asString }
        }
    }

    /** Whether the config names the ad unit. */
    @JvmStatic
    fun isKnown(adUnit: String?): Boolean = units.values.any { adUnit in it }

    /** Whether the config names an ad unit for the format (a LevelPlay load names its format alone). */
    @JvmStatic
    fun hasFormat(format: String): Boolean = units[format].orEmpty().isNotEmpty()

    /** Whether the config names the slot among Amazon's (networks.amazon.slots). */
    @JvmStatic
    fun isAmazonSlot(slot: String?): Boolean = slot in networkIds("amazon", "slots")

    /** Whether the config names the placement among Pangle's banner placements (networks.tiktok.banner_ad_units). */
    @JvmStatic
    fun isPangleBanner(placementId: String?): Boolean = placementId in networkIds("tiktok", "banner_ad_units")

    /** The ids a network's config object (networks.<network>.<key>) holds. */
    private fun networkIds(network: String, key: String): List<String> =
        ads?.getAsJsonObject("networks")?.getAsJsonObject(network)?.getAsJsonObject(key)?.entrySet().orEmpty().map { it.value.asString }
}
