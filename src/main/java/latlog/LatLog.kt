/*
 * Gives the limit-ad-tracking code the consent module's shared logger.
 */
package latlog

import app.consent.ConsentDataModule

/** The consent module's logger, as the limit-ad-tracking state reads it. */
object LatLog {
    val log = ConsentDataModule.logger
}
