/*
 * Holds the core module's logger, which is created when the object is first used.
 */
package app.core

import app.log.BaseLogger

object CoreModule {
    val logger = BaseLogger("CoreModule", "com.lorrafen.core")
}
