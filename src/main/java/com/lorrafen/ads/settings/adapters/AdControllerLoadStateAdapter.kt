/*
 * Converts ad impression records to and from the JSON keys type, impression_id, provider, network
 * and creative_id. Writing reads an AdImpressionInfo, while reading builds an AdImpression, so
 * each direction is registered for a different type. Reading is lenient: missing strings become
 * empty, unknown type and provider names fall back to defaults with a warning, and only a null or
 * JSON null input yields null.
 */
package com.lorrafen.ads.settings.adapters

import adslog.SdkLogger
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdProvider
import com.lorrafen.ads.AdType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import impression.AdImpression
import impression.AdImpressionInfo
import java.lang.reflect.Type
import java.util.logging.Level
import util.JsonUtils

/**
 * Gson type adapter for [AdImpressionInfo] internal data container.
 */
internal class AdControllerLoadStateAdapter :
    JsonSerializer<AdImpressionInfo>,
    JsonDeserializer<AdImpression?> {

    override fun serialize(
        src: AdImpressionInfo,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonObject().apply {
            addProperty("type", src.type.value)
            addProperty("impression_id", src.impressionId)
            // provider and network may be null, and then their keys hold JSON null.
            addProperty("provider", src.provider?.value)
            addProperty("network", src.network?.networkName)
            addProperty("creative_id", src.creativeId)
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AdImpression? {
        // Covers both an absent element and an explicit JSON null.
        if (json == null || json.isJsonNull) {
            return null
        }

        // Any other non-object input makes asJsonObject throw rather than return null.
        val jsonObject = json.asJsonObject

        val stringType = JsonUtils.getJsonString(jsonObject, "type")
            ?: ""

        // Matching uses each enum's value text, not its name. A missing type arrives as the empty
        // string and, unless some AdType has that value, falls back to BANNER with a WARNING log.
        val type = AdType.values().find {
            it.value == stringType
        } ?: AdType.BANNER.also {
            val log = SdkLogger
            if (log.isEnabled) {
                log.logger.log(Level.WARNING, "Can't get AdType from string: $stringType")
            }
        }

        val impressionId = JsonUtils.getJsonString(jsonObject, "impression_id")
            ?: ""

        // A missing provider key stays null, and an empty string also gives null. Only a non-empty
        // name that matches no AdProvider falls back to MEDIATOR, with a warning.
        val provider = JsonUtils.getJsonString(jsonObject, "provider")?.let { stringProvider ->
            if (stringProvider.isNotEmpty()) {
                AdProvider.values().find { provider ->
                    provider.value == stringProvider
                } ?: AdProvider.MEDIATOR.also {
                    val log = SdkLogger
                    if (log.isEnabled) {
                        log.logger.log(Level.WARNING, "Can't get AdProvider from string: $stringProvider")
                    }
                }
            } else {
                null
            }
        }

        // Network follows the same empty-to-null rule but leaves unknown names to
        // AdNetwork.fromString, with no warning logged here.
        val network = JsonUtils.getJsonString(jsonObject, "network")
            ?.let { if (it.isNotEmpty()) AdNetwork.fromString(it) else null }
        val creativeId = JsonUtils.getJsonString(jsonObject, "creative_id")
            ?: ""

        return AdImpression(
            type,
            impressionId,
            provider,
            network,
            creativeId
        )
    }
}
