package app.config

import app.dto.ConfigDto
import app.security.crypto.AesCipher

internal class GetConfigAction(private val settings: ConfigSettings) {
    suspend fun invoke(): ConfigDto? {
        // A missing key, a stored null and an empty value all read as no config.
        val cfg = settings.preferences.getString("config", "") ?: ""
        if (cfg.isEmpty()) return null
        return settings.gsonDef.await().fromJson(AesCipher.decrypt(cfg), ConfigDto::class.java)
    }
}
