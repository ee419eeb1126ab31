/*
 * Lets the applies refresh log through the consent data module's logger.
 */
package applies

import app.consent.ConsentDataModule

/** The consent module's logger, under the name the applies refresh logs by. */
object AppliesProvider {
    val logger = ConsentDataModule.logger
}
