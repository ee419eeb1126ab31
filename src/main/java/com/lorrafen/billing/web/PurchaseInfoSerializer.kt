/*
 * Gson serializer that writes a PurchaseInfo as an object with json, signature and type members.
 */
package com.lorrafen.billing.web

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lorrafen.billing.entity.PurchaseInfo
import java.lang.reflect.Type

internal class PurchaseInfoSerializer : JsonSerializer<PurchaseInfo> {

    override fun serialize(purchase: PurchaseInfo, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonObject().apply {
            // Parses the stored json text so it nests as an object rather than a quoted string;
            // text that is not a JSON object throws here.
            add("json", JsonParser.parseString(purchase.json).asJsonObject)
            addProperty("signature", purchase.signature)
            addProperty("type", purchase.type)
        }
    }
}
