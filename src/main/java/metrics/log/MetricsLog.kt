/*
 * Points the trigger check at the single logging.Loggers object.
 */
package metrics.log

/**
 * The metrics module's logger, as the trigger check reads it.
 */
object MetricsLog {
    val log = logging.Loggers
}
