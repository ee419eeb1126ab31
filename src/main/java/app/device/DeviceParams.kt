/*
 * Writes device facts onto an analytics event builder. Memory comes from the ActivityManager and
 * battery from the optional monitor, both read at call time, so each event carries current values.
 */
package app.device

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import battery.BatteryMonitor
import com.lorrafen.analytics.event.Event

/** The params a report carries about the device: maker, model, OS version, free memory and battery. */
class DeviceParams(private val context: Context, private val battery: BatteryMonitor? = null) {
    fun appendDeviceParams(event: Event.Builder) {
        // putString takes the value first and the key second.
        event.putString(Build.MANUFACTURER, "device_manufacturer")
        event.putString(Build.MODEL, "device_model")
        event.putString(Build.VERSION.RELEASE, "os_version")
        val memory = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
        // Available memory in bytes, sent as a string.
        event.putString(memory.availMem.toString(), "ram_available")
        event.bundle.putBoolean("low_memory", memory.lowMemory)
        // Battery keys are added only when a monitor was given and it returns a state; otherwise
        // the event carries none of them.
        battery?.readBatteryState()?.let {
            event.putInt(it.level, "battery_level")
            event.putString(it.temperature.toString(), "battery_temperature")
            // A null charging state counts as not charging.
            event.bundle.putBoolean("charging", battery.chargingState.value == true)
        }
    }
}
