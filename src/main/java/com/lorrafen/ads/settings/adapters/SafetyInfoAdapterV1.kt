/*
 * Writes a SafetyInfo to a flat JSON object and reads such an object back as a SafetyInfoV1Data.
 * Both directions use the keys id, type, creative_id, ad_source, network and placement, and those
 * names must stay in step for a round trip. A null source gives JSON null, and a null or JSON null
 * input gives a null result.
 */
package com.lorrafen.ads.settings.adapters

import com.lorrafen.ads.AdNetwork
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import safety.SafetyInfo
import safety.SafetyInfoV1Data
import safetyid.SafetyId
import util.JsonUtils

internal class SafetyInfoAdapterV1 :
    JsonSerializer<SafetyInfo?>,
    JsonDeserializer<SafetyInfoV1Data?> {

    override fun serialize(
        src: SafetyInfo?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {

        if (src == null) {
            return JsonNull.INSTANCE
        }

        return JsonObject().apply {
            // The SafetyId wrapper is reduced to its id string, and deserialize wraps that string
            // again.
            addProperty("id", src.id.id)
            addProperty("type", src.adType)
            addProperty("creative_id", src.creativeId)
            addProperty("ad_source", src.adSource)
            // The network is stored by its networkName, and reading passes that string to
            // AdNetwork.fromString.
            addProperty("network", src.adNetwork.networkName)
            addProperty("placement", src.networkPlacement)
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SafetyInfoV1Data? {
        if (json == null || json.isJsonNull) {
            return null
        }

        val jsonObject = json.asJsonObject
        // Each missing field becomes the empty string rather than failing, so a partial object
        // still yields a complete SafetyInfoV1Data.
        val id = JsonUtils.getJsonString(jsonObject, "id")
            ?: ""
        val adType = JsonUtils.getJsonString(jsonObject, "type")
            ?: ""
        val creativeId = JsonUtils.getJsonString(jsonObject, "creative_id")
            ?: ""
        val adSource = JsonUtils.getJsonString(jsonObject, "ad_source")
            ?: ""
        val stringNetwork = JsonUtils.getJsonString(jsonObject, "network")
            ?: ""
        val networkPlacement = JsonUtils.getJsonString(jsonObject, "placement")
            ?: ""
        // Named arguments keep each plain string on its matching field, since adType, creativeId,
        // adSource and networkPlacement share one type and a positional mix-up would still
        // compile.
        return SafetyInfoV1Data(
            id = SafetyId(id),
            adType = adType,
            creativeId = creativeId,
            adSource = adSource,
            adNetwork = AdNetwork.fromString(stringNetwork),
            networkPlacement = networkPlacement
        )
    }

}
