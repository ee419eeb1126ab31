/*
 * map receives null when no config is stored and must still return a value.
 */
package config3

import app.dto.ConfigDto

/**
 * Turns the config, or its absence, into what one consumer needs.
 */
interface ConfigMapper<T> {
    fun map(dto: ConfigDto?): T
}
