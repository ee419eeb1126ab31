package remoteconfig

import config3.Config

/**
 * The remote config made at start ([Config.instanceHolder]), as the ads start reads it.
 */
object RemoteConfigs {
    val holder get() = Config.instanceHolder
}
