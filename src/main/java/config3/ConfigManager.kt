package config3

import kotlinx.coroutines.flow.Flow

/**
 * The config as its consumers see it.
 */
interface ConfigManager {
    /** A Unit once the config is ready. */
    fun configUpdates(): Flow<Unit>

    /** The config mapped by [mapper], first once it is ready (or updated, with [useCache]). */
    fun <T> configFlow(mapper: ConfigMapper<T>, useCache: Boolean): Flow<T>
}
