/*
 * Holds the ads module's logger, named after that module and its package.
 */
package app.ads

import app.log.BaseLogger

object AdsModule {
    val logger = BaseLogger("AdsModule", "com.lorrafen.ads")
}
