/*
 * Maps a config DTO to its external config text, falling back to an empty JSON object.
 */
package com.lorrafen.config.unity

import app.dto.ConfigDto
import config3.ConfigMapper

/**
 * Map [ConfigDto] into [String]
 */
internal class ExternalConfigMapper : ConfigMapper<String> {

    override fun map(dto: ConfigDto?): String {
        return dto?.externalConfig?.toString() ?: "{}"
    }
}
