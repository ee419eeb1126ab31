/*
 * Reads the bundled JSON asset through the provider's context and parses it with the provider's
 * Gson into a TestConfig; any failure to open, read or parse yields null, logged at FINE only when
 * logging is enabled.
 */
package abtest.config

import autodistributor.AbAutoDistributor
import java.util.logging.Level
import utils.InputStreamUtils

/**
 * Loads [TestConfig] from the bundled "sdk/ab_test.json" asset.
 * Returns null when the asset can't be read or parsed.
 */
class AbAutoConfigLoader(
    private val provider: AbAutoDistributorConfigProviderImpl,
) {

    suspend fun loadConfig(): TestConfig? {
        return try {
            InputStreamUtils.readString(provider.context.assets.open("sdk/ab_test.json"))
                .let {
                    // An empty asset can also give null here, without an exception.
                    provider.gson.fromJson(it, TestConfig::class.java)
                }
        } catch (ex: Exception) {
            if (AbAutoDistributor.logger.isEnabled) {
                AbAutoDistributor.logger.logger.log(
                    Level.FINE,
                    "[AbAutoConfigProvider] Can't read config, exception: ${ex.message}"
                )
            }
            null
        }
    }
}
