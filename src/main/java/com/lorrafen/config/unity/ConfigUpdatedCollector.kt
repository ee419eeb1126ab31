/*
 * Sends a payload-free EConfigUpdated message to Unity for every update signal collected.
 */
package com.lorrafen.config.unity

import com.lorrafen.unity.UnityMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [Unit] and sends ([UnityMessage]).
 */
internal object ConfigUpdatedCollector : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        UnityMessage("EConfigUpdated").send()
    }
}
