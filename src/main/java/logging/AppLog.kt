/*
 * Holds CoreModule's logger, read once when AppLog is first used.
 */
package logging

import app.core.CoreModule

/**
 * The app's logger, as the splash and consent screens read it.
 */
object AppLog {
    val instance = CoreModule.logger
}
