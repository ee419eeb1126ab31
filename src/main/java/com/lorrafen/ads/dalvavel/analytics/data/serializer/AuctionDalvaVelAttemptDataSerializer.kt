/*
 * Turns an AuctionData into a flat JSON array holding one object per bid attempt, in the order of
 * data.bidAttempts. Each attempt goes through a private Gson with BidAttemptDataSerializer
 * registered rather than through the passed context, so each element follows that serializer's
 * layout.
 */
package com.lorrafen.ads.dalvavel.analytics.data.serializer

import auction.AuctionData
import auction.BidAttempt
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class AuctionDalvaVelAttemptDataSerializer : JsonSerializer<AuctionData> {

    /**
     * Built on the first serialize call, then reused by every later call on this instance.
     */
    private val gson: Lazy<Gson> = lazy {
        GsonBuilder().registerTypeAdapter(BidAttempt::class.java, BidAttemptDataSerializer()).create()
    }

    override fun serialize(
        data: AuctionData,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // An empty bidAttempts list yields an empty array, not JSON null.
        val array = JsonArray()
        data.bidAttempts.forEach {
            array.add(gson.value.toJsonTree(it, BidAttempt::class.java))

        }
        return array
    }
}
