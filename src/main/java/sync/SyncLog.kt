/*
 * Exposes the consent module's logger and its enabled flag through getters, which read them again
 * on every access.
 */
package sync

import app.consent.ConsentDataModule

/**
 * The consent module's logger, as the consent sync code reads it.
 */
object SyncLog {
    val logger get() = ConsentDataModule.logger.logger
    val isEnabled get() = ConsentDataModule.logger.isEnabled
}
