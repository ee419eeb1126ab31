/*
 * Checks that four Gson adapters, registered on one shared Gson by their declared types, write ads
 * data as flat snake-case JSON. Memory and impression data are also read back to equal values.
 * Impression and safety values are written with their interface type passed in, because Gson
 * chooses an adapter by the type it is given rather than the runtime class.
 */
package com.lorrafen.ads.settings.adapters

import auction.AuctionData
import auction.BidAttempt
import com.google.gson.GsonBuilder
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdProvider
import com.lorrafen.ads.AdType
import com.lorrafen.ads.dalvavel.analytics.data.serializer.AuctionDalvaVelAttemptDataSerializer
import crash.CrashMemoryData
import device.DiskInfo
import device.RamInfo
import impression.AdImpression
import impression.AdImpressionInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import safety.SafetyInfo
import safety.SafetyInfoV1Data
import safetyid.SafetyId

class AdsAdaptersTest {

    /**
     * Each adapter matches only the exact type it is registered for, so AdImpression and
     * SafetyInfoV1Data reach their adapters only through the explicit type argument.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(CrashMemoryData::class.java, CrashMemoryDataAdapter())
        .registerTypeAdapter(AdImpressionInfo::class.java, AdControllerLoadStateAdapter())
        .registerTypeAdapter(SafetyInfo::class.java, SafetyInfoAdapterV1())
        .registerTypeAdapter(AuctionData::class.java, AuctionDalvaVelAttemptDataSerializer())
        .create()

    @Test
    fun adsDataSerializeAsTheirAdaptersWrite() {
        // RamInfo's four values and DiskInfo's two end up side by side at the top level, and the
        // expected string also fixes the key order.
        val memory = CrashMemoryData(RamInfo(1, 8, 2, true), DiskInfo(3, 64))
        assertEquals(
            """{"ram_available":1,"ram_total":8,"ram_threshold":2,"ram_is_low":true,"disk_available":3,"disk_total":64}""",
            gson.toJson(memory)
        )
        assertEquals(memory, gson.fromJson(gson.toJson(memory), CrashMemoryData::class.java))

        val impression = AdImpression(AdType.REWARDED, "i1", AdProvider.MEDIATOR, AdNetwork.Ogury, "c1")
        val json = gson.toJson(impression, AdImpressionInfo::class.java)
        assertEquals("""{"type":"rewarded","impression_id":"i1","provider":"mediator","network":"ogury","creative_id":"c1"}""", json)
        assertEquals(impression, gson.fromJson(json, AdImpressionInfo::class.java))

        val safety = SafetyInfoV1Data(SafetyId("s"), "banner", "c", "src", AdNetwork.InMobi, "p")
        assertEquals(
            """{"id":"s","type":"banner","creative_id":"c","ad_source":"src","network":"inmobi","placement":"p"}""",
            gson.toJson(safety, SafetyInfo::class.java)
        )

        // The two null arguments produce no keys at all, and the Boolean true is written as
        // successful 1. The list of attempts is written as a bare array, not wrapped in an object.
        val attempt = BidAttempt("ogury", "p", 10, 5, 1, 2, null, true, 1.5, null)
        assertEquals(
            """[{"network":"ogury","networkPlacement":"p","start":10,"delta":5,"step":1,"priority":2,"successful":1,"cpm":1.5}]""",
            gson.toJson(AuctionData(listOf(attempt)))
        )
    }
}
