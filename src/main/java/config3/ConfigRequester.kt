/*
 * Lets trigger code register a metrics provider, observe mapped config values, request a product
 * update and clear the stored ETag. Config implements it, and its updateConfig runs
 * UpdateConfigAction.
 */
package config3

import kotlinx.coroutines.flow.Flow
import triggerapi.TriggerMetricsProvider

/**
 * The config as the triggers use it: its mapped values, and updates that carry what fired.
 */
interface ConfigRequester {
    /** The provider whose fired triggers and metrics go with each config request. */
    fun setTriggerProvider(provider: TriggerMetricsProvider)

    fun <T> observeConfig(mapper: ConfigMapper<T>, useCache: Boolean): Flow<T>

    /** Requests the config for the product ("product"). */
    suspend fun updateConfig(withTriggers: Boolean)

    /** Forgets the stored ETag, so that the next request gets the whole config. */
    fun reset()
}
