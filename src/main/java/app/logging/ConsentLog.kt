/*
 * Re-exports the consent module's logger as the BaseLogger, its java.util.logging logger and its
 * enabled flag.
 */
package app.logging

import app.consent.ConsentDataModule

/**
 * The consent module's logger, under the names the consent code reads it by.
 */
object ConsentLog {
    val log = ConsentDataModule.logger
    val logger get() = log.logger
    val isEnabled get() = log.isEnabled
    val instance get() = log
}
