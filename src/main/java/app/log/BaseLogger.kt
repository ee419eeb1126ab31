/*
 * Wraps one java.util.logging logger per package name, shared by every instance that names the
 * same package, with read-only aliases and a level setter.
 */
package app.log

import java.util.logging.Level
import java.util.logging.Logger

/**
 * A module logger: a java.util.logging logger named by the module's package, on unless its
 * level is OFF.
 */
open class BaseLogger(val name: String, packageName: String) {

    val logger: Logger = Logger.getLogger(packageName)

    /** The same logger, under the names other callers read it by. */
    val delegate: Logger get() = logger
    val javaLogger: Logger get() = logger
    val julLogger: Logger get() = logger

    /**
     * True unless the effective level is OFF. FINE calls made under this guard still pass the
     * logger's own level check.
     */
    val isEnabled: Boolean get() = logger.isLoggable(Level.SEVERE)
    val enabled: Boolean get() = isEnabled

    open fun setLevel(level: Level) {
        logger.level = level
    }
}
