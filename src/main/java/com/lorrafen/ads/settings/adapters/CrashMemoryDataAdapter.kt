/*
 * Flattens a CrashMemoryData, made of a RAM and a disk snapshot, into one JSON object of six
 * prefixed keys and rebuilds it from the same keys. The ram_ and disk_ prefixes keep the two
 * snapshots' available and total fields apart in the flat object. Both directions must use the
 * same key names for a round trip to work.
 */
package com.lorrafen.ads.settings.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import crash.CrashMemoryData
import device.DiskInfo
import device.RamInfo
import java.lang.reflect.Type

internal class CrashMemoryDataAdapter :
    JsonSerializer<CrashMemoryData>,
    JsonDeserializer<CrashMemoryData> {

    override fun serialize(
        src: CrashMemoryData,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val jsonObject = JsonObject()
        with(src.ram) {
            jsonObject.addProperty("ram_available", available)
            jsonObject.addProperty("ram_total", total)
            jsonObject.addProperty("ram_threshold", threshold)
            // isLow is wrapped as a JsonPrimitive, giving a JSON boolean that asBoolean reads
            // back.
            jsonObject.add("ram_is_low", JsonPrimitive(isLow))
        }
        with(src.disk) {
            jsonObject.addProperty("disk_available", available)
            jsonObject.addProperty("disk_total", total)
        }
        return jsonObject
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CrashMemoryData {
        // There is no null or default handling here. A missing key makes get return null, so the
        // following asLong throws, and a non-object input fails at asJsonObject.
        val jsonObject = json.asJsonObject
        // Values are passed by position, so their order must match the constructors: available,
        // total, threshold and isLow for RAM, then available and total for disk.
        return CrashMemoryData(
            RamInfo(
                jsonObject.get("ram_available").asLong,
                jsonObject.get("ram_total").asLong,
                jsonObject.get("ram_threshold").asLong,
                jsonObject.get("ram_is_low").asBoolean
            ),
            DiskInfo(
                jsonObject.get("disk_available").asLong,
                jsonObject.get("disk_total").asLong
            )
        )
    }
}
