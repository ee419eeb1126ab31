/*
 * Holds the AdsModule logger, read once when MediatorLog is first used.
 */
package mediationlogging

import app.ads.AdsModule

/** The ads module's logger, under the name the mediator code reads it by. */
object MediatorLog {
    val logger = AdsModule.logger
}
