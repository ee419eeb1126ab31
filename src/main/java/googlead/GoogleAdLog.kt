/*
 * Gives the advertising-id fetch the consent module's logger under one name.
 */
package googlead

import app.consent.ConsentDataModule

/** The consent module's logger, as the advertising-id fetch reads it. */
object GoogleAdLog {
    val log = ConsentDataModule.logger
}
