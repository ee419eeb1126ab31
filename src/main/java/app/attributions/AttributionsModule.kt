/*
 * Holds the attributions module's logger, named after that module and its package.
 */
package app.attributions

import app.log.BaseLogger

object AttributionsModule {
    val logger = BaseLogger("AttributionsModule", "com.lorrafen.attributions")
}
