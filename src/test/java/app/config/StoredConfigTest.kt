/*
 * Tests that an AES-encrypted config stored under "config" reads back as a config DTO in two ways:
 * through GetConfigAction, and through the config string flow after filtering and mapping. An
 * empty stored value reads as no config.
 */
package app.config

import app.security.crypto.AesCipher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoredConfigTest {

    private val settings = ConfigSettings(RuntimeEnvironment.getApplication())

    @Test
    fun encryptedConfigReadsBackAsConfigDto() = runBlocking {
        val json = """{"external_config":{"level":7}}"""
        // The JSON is encrypted with AesCipher, and the reads below must decrypt it with the same
        // 16-byte key.
        val stored = AesCipher.encrypt(json, ByteArray(16) { it.toByte() })
        settings.preferences.edit().putString("config", stored).commit()

        assertEquals(7, GetConfigAction(settings).invoke()!!.externalConfig!!.get("level").asInt)
        // The stored string goes through the filter and then the mapping before the first DTO is
        // taken.
        val dto = MappedConfigFlow(FilteredStringFlow(settings.configStringFlow), settings).first()
        assertEquals(7, dto.externalConfig!!.get("level").asInt)
    }

    @Test
    fun emptyStoredValueReadsAsNoConfig() = runBlocking {
        settings.preferences.edit().putString("config", "").commit()
        // An empty stored string gives null instead of a parse error.
        assertNull(GetConfigAction(settings).invoke())
    }
}
