package app.config

import app.dto.ConfigDto
import app.security.crypto.AesCipher

internal class GetConfigAction(private val common: ConfigSettings) {
    suspend fun invoke(): ConfigDto? {
        // A missing key, a stored null and an empty value all read as no config.
        val cfg = common.preferences.getString("config", "") ?: ""
        if (cfg.isEmpty()) return null
        return common.gsonDef.await().fromJson(AesCipher.decrypt(cfg), ConfigDto::class.java)
    }
}
