/*
 * Wraps a shared flow's emit, which suspends while its buffer is full.
 */
package app.config

import app.dto.ConfigDto
import kotlinx.coroutines.flow.MutableSharedFlow

internal class EmitReference(private val channel: MutableSharedFlow<ConfigDto>) {
    suspend fun invoke(dto: ConfigDto) {
        channel.emit(dto)
    }
}
