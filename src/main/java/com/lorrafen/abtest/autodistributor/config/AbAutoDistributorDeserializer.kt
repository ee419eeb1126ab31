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
        val obj = json.d()
        // The timeout falls back to 3 when "timeout" is absent, not a primitive, or unreadable.
        val timeoutSeconds = runCatching {
            (obj.j("timeout") as? JsonPrimitive)?.e()
        }
            .getOrNull()
            ?: 3L

        // "tests" must be a JSON object; otherwise the cast throws and deserialization fails.
        val tests = (obj.a["tests"] as JsonObject).a
            .entries
            .associate {
                it.key to it.value.f()
            }

        return TestConfig(timeoutSeconds, tests)
    }
}
