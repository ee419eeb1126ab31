package remoteconfig

import config3.Config
import config3.ConfigManager

/**
 * The remote config made at start ([Config.instanceHolder]), as the ads start reads it.
 */
object RemoteConfigs {
    /**
     * Volatile so that a swapped holder is seen by all threads; the default looks up
     * Config.instanceHolder on every get.
     */
    @Volatile
    var holder: ConfigHolder = ConfigHolder { Config.instanceHolder.get() }
}

/** Hands out the remote config (a test hands in its own). */
fun interface ConfigHolder {
    fun get(): ConfigManager
}
