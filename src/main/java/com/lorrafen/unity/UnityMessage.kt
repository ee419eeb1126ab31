/*
 * Builds the JSON payload through chained put calls and serializes it only when send() runs.
 */
package com.lorrafen.unity

import org.json.JSONObject
import java.util.logging.Level

/**
 * A message to Unity: a name and a JSON object of the values put in it. send() posts it to the
 * handler that Unity handed in, on UnityBridge.mainHandler; before UnityInit it is dropped.
 */
class UnityMessage(val name: String) {

    private val json = JSONObject()

    fun put(key: String, value: Any?): UnityMessage {
        json.put(key, value)
        return this
    }

    fun send() {
        // Serialized before posting, so put calls made after send() do not reach this delivery.
        val payload = json.toString()
        // The delivery is the merged lambda's kind 4: to the handler held when it runs.
        val posted = UnityBridge.mainHandler?.post(androidx.browser.trusted.i(4, name, payload)) ?: false
        // A null mainHandler, or post returning false, counts as dropped.
        val log = UnityLog.logger
        if (!posted && log.isEnabled) log.logger.log(Level.FINE, "[Unity] message $name dropped")
    }
}
