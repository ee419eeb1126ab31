/*
 * Reads an A/B auto-distribution config from a JSON object into a TestConfig. The config holds a
 * timeout in seconds, defaulting to 3, and a map from each test key to its string value.
 */
package com.lorrafen.abtest.autodistributor.config

import abtest.config.TestConfig
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

/** Deserializer for the A/B auto-distribution configuration. */
class AbAutoDistributorDeserializer : JsonDeserializer<TestConfig> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TestConfig {
        val obj = json.asJsonObject
        // Falls back to 3 when "timeout" is absent, JSON null, or not a number. For example, "abc"
        // makes asLong throw, and runCatching turns that into 3.
        val timeoutSeconds = runCatching {
            (obj.get("timeout") as? JsonPrimitive)?.asLong
        }
            .getOrNull()
            ?: 3L

        // "tests" must be present and be an object; otherwise the cast throws. Each value is read
        // with asString.
        val tests = (obj.get("tests") as JsonObject).entrySet()
            .associate {
                it.key to it.value.asString
            }

        return TestConfig(timeoutSeconds, tests)
    }
}
