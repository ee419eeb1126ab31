/*
 * Points both trigger-code names at the single logging.Loggers object.
 */
package logs

/**
 * The metrics module's logger, as the trigger code reads it.
 */
object Loggers {
    val DEFAULT = logging.Loggers
    val configTrigger = logging.Loggers
}
