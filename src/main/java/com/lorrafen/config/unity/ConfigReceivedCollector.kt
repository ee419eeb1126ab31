/*
 * Forwards each received config string to Unity as an EConfigReceived message under the config
 * key.
 */
package com.lorrafen.config.unity

import com.lorrafen.unity.UnityMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [String] and puts into [UnityMessage].
 */
internal object ConfigReceivedCollector : FlowCollector<String> {

    override suspend fun emit(value: String) {
        UnityMessage("EConfigReceived")
            .put("config", value)
            .send()
    }
}
