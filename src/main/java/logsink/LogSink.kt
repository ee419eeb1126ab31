package logsink

/**
 * Receives what Logs writes, when one is set.
 */
interface LogSink
