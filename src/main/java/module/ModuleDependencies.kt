/*
 * A module reaches its application tracker, its clock and analytics through these three getters,
 * so a host app supplies all three by implementing the interface.
 */
package module

import analytics.Analytics
import lifecycle.ApplicationTracker
import time.Calendar

/** What a module takes from the app: its application tracker, its clock and the analytics module. */
interface ModuleDependencies {
    fun applicationTracker(): ApplicationTracker
    fun calendar(): Calendar
    fun analytics(): Analytics
}
