package app.config

import configmodel.ConfigDto
import app.security.crypto.AesCipher

internal class GetConfigAction(private val common: ConfigSettings) {
    suspend fun invoke(): ConfigDto? {
        // A missing key and a stored null both fall back to an empty string.
        val cfg = common.preferences.getString("config", "") ?: ""
        return common.gsonDef.await().fromJson(AesCipher.decrypt(cfg), ConfigDto::class.java)
    }
}
