/*
 * Holds the consent module's logger, read once when the object first initializes.
 */
package synclog

import app.consent.ConsentDataModule

/**
 * The consent module's logger, under the name the sync code reads it by.
 */
object SyncLog {
    val logger = ConsentDataModule.logger
}
