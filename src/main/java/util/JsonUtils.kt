/*
 * Reads a JSON field as a string, giving null when the key is absent or its value isn't a
 * primitive.
 */
package util

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

object JsonUtils {
    fun getJsonString(json: JsonObject, key: String): String? {
        return (json.get(key) as? JsonPrimitive)?.asString
    }
}
