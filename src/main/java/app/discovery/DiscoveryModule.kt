/*
 * Holds the discovery module's logger for that package's logging calls.
 */
package app.discovery

import app.log.BaseLogger

object DiscoveryModule {
    val logger = BaseLogger("DiscoveryModule", "com.lorrafen.discovery")
}
