// Stand-in for Ogury SDK's OguryLog: keeps the log level.
package com.ogury.core;

public class OguryLog {
    public enum Level { DEBUG, ERROR }

    public static Level level;

    public static void enable(Level value) {
        level = value;
    }
}
