// Stand-in for InMobi SDK's InMobiSdk: keeps the log level.
package com.inmobi.sdk;

public class InMobiSdk {
    /**
     * Lacks InMobi's NONE level.
     */
    public enum LogLevel { DEBUG, ERROR }

    public static LogLevel logLevel;

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }
}
