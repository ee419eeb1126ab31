/*
 * Gives the EUID store the consent module's logger under one name.
 */
package euidlog

import app.consent.ConsentDataModule

/** The consent module's logger, as the EUID store reads it. */
object EuidLog {
    val log = ConsentDataModule.logger
}
