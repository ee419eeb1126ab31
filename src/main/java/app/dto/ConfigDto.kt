package app.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The remote config as the server sends it.
 */
data class ConfigDto(
    @field:SerializedName("external_config") val externalConfig: JsonObject? = null,
    @field:SerializedName("triggers") val triggers: TriggersDto? = null,
    @field:SerializedName("ads_config") val adsConfig: AdsConfigDto? = null,
    @field:SerializedName("rate_dialog") val rate: RateConfigDto? = null,
    @field:SerializedName("ab_test") val abTest: AbTestDto? = null,
)
