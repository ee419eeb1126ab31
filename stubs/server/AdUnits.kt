// Part of the AppLovin MAX and LevelPlay stand-ins (no SDK class): the ad units their dashboards know, those that
// the remote config the local server gives (data/config.json, its ads_config) names for each format.
package server

import com.google.gson.JsonParser
import java.io.File

object AdUnits {
    /** Each format's ad units: its default_ad_unit and its placements' units. */
    private val units: Map<String, List<String>> by lazy {
        val ads = JsonParser.parseString(File("stubs/server/data/config.json").readText()).asJsonObject.getAsJsonObject("ads_config")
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
}
