package logcore

import logoutput.LogWriter

/**
 * Base of the loggers that write through a LogWriter.
 */
open class LogBase(val writer: LogWriter)
