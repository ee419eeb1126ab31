/*
 * Holds the consent module's logger, captured once when the object is first used.
 */
package vendorlist

import app.consent.ConsentDataModule

/**
 * The vendor list's logger: the consent module's.
 */
object VendorListLog {
    val log = ConsentDataModule.logger
}
