/*
 * Gives one shared LogWriter through the companion's instance, made on first access.
 */
package logoutput

/**
 * Where the log lines of a LogBase go; one shared instance.
 */
class LogWriter {
    companion object {
        val instance = LogWriter()
    }
}
