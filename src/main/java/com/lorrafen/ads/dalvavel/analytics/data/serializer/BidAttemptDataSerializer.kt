/*
 * Writes one BidAttempt as a JSON object with six keys that are always present and four more that
 * appear only when they carry a value. An absent key therefore stands for null, false, or a cpm of
 * zero or less.
 */
package com.lorrafen.ads.dalvavel.analytics.data.serializer

import auction.BidAttempt
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class BidAttemptDataSerializer : JsonSerializer<BidAttempt> {

    override fun serialize(
        data: BidAttempt,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement =
        JsonObject().apply {
            data.run {
                addProperty("network", network)
                addProperty("networkPlacement", networkPlacement)
                addProperty("start", start)
                addProperty("delta", delta)
                addProperty("step", step)
                addProperty("priority", priority)
                // issue and reused are nullable, and the let blocks drop the key for null instead
                // of writing a JSON null value.
                issue?.let {
                    addProperty("issue", it)
                }
                // A false outcome writes no key at all, and a success is written as the number 1
                // rather than as a JSON boolean.
                if (successful) {
                    addProperty("successful", 1)
                }
                // A cpm of 0 or below is left out, so 0 and a missing cpm read the same; a
                // positive value such as 1.5 is written as is.
                if (cpm > 0) {
                    addProperty("cpm", cpm)
                }
                reused?.let {
                    addProperty("reused", it)
                }
            }
        }
}
