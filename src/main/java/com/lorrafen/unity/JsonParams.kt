/*
 * Turns a parameter string into a wrapped JSONObject, and parse never lets a JSONException out to
 * the caller.
 */
package com.lorrafen.unity

import org.json.JSONException
import org.json.JSONObject
import java.util.logging.Level

/**
 * The JSON object of a plug-in call's parameters; empty when they are missing or unparsable.
 */
class JsonParams(val jsonObject: JSONObject) {

    fun hasKey(key: String): Boolean = jsonObject.has(key)

    companion object {
        /** Parses [json]; on failure logs [error] and gives empty params. */
        @JvmStatic
        fun parse(json: String?, error: String): JsonParams {
            // Null or empty input gives empty params without any log entry. Only text that fails
            // to parse is logged, at WARNING, together with the raw input.
            if (json.isNullOrEmpty()) return JsonParams(JSONObject())
            return try {
                JsonParams(JSONObject(json))
            } catch (e: JSONException) {
                val log = UnityLog.logger
                if (log.isEnabled) log.logger.log(Level.WARNING, "[Unity] $error: $json", e)
                JsonParams(JSONObject())
            }
        }
    }
}
