/*
 * Holds the consent module's logger, which is created when the object is first used.
 */
package app.consent

import app.log.BaseLogger

object ConsentDataModule {
    val logger = BaseLogger("ConsentDataModule", "com.lorrafen.consent")
}
