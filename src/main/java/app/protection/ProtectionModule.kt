/*
 * Holds the protection module's logger for that package's calls.
 */
package app.protection

import app.log.BaseLogger

object ProtectionModule {
    val logger = BaseLogger("ProtectionModule", "com.lorrafen.protection")
}
