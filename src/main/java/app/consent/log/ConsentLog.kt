/*
 * Exposes the same logger object as ConsentDataModule, so logging through either goes to one
 * logger.
 */
package app.consent.log

import app.consent.ConsentDataModule

/** The consent module's logger, under the name the vendor-list callbacks read it by. */
object ConsentLog {
    val logger = ConsentDataModule.logger
}
