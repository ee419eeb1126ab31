/*
 * Decrypts each upstream string with AesCipher and forwards the plaintext in order, while empty
 * strings pass through unchanged with no decrypt call. Collection is lazy: the upstream is only
 * collected when this flow is.
 */
package app.config

import app.security.crypto.AesCipher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StringConfigFlow(private val upstream: Flow<String>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(StringConfigFlowCollector(collector))
    }

    class StringConfigFlowCollector(private val downstream: FlowCollector<String>): FlowCollector<String> {
        override suspend fun emit(value: String) {
            downstream.emit(if(value.isEmpty()) "" else AesCipher.decrypt(value))
        }
    }
}
