package logging

import logcore.LogBase
import logoutput.LogWriter
import logsink.LogSink

/**
 * A LogBase over a LogWriter that offers a shared default instance and a replaceable optional
 * sink.
 */
class Logs(writer: LogWriter) : LogBase(writer) {
    companion object {
        @JvmField
        var logSink: LogSink? = null

        @JvmField
        val defaultInstance: Logs = Logs(LogWriter.instance)
    }
}
