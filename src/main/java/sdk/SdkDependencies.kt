/*
 * Declares the shared services an SDK hands its modules, an application tracker and a calendar,
 * grouped under common.
 */
package sdk

import lifecycle.ApplicationTracker
import time.Calendar

/** The services the SDK shares with its modules. */
interface SdkDependencies {
    val common: CommonDependencies
}

/** The services every module shares: the application tracker and the clock. */
interface CommonDependencies {
    fun applicationTracker(): ApplicationTracker
    fun calendar(): Calendar
}
