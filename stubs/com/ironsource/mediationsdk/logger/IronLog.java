// Stand-in for ironSource (LevelPlay) SDK's IronLog: log channels, written to java.util.logging.
package com.ironsource.mediationsdk.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

public enum IronLog {
    ADAPTER_CALLBACK;

    private final Logger logger = Logger.getLogger("IronLog." + name());

    public void verbose(String message) { logger.log(Level.FINE, message); }

    public void error(String message) { logger.log(Level.SEVERE, message); }
}
