/*
 * Tests BatteryMonitor against broadcasts sent in Robolectric. The monitor reads a one-time
 * battery snapshot from a sticky ACTION_BATTERY_CHANGED intent. It also exposes an observable that
 * follows power connect and disconnect broadcasts, and it starts from the unplugged state.
 */
package analytics

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import battery.BatteryMonitor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryTest {

    @Test
    fun stateReadAndChargingFollowsPower() {
        val app = RuntimeEnvironment.getApplication()
        // Sticky, so the monitor can read it after it was sent. Temperature 315 must come back as
        // 31.5f, and plugged 0 as false.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315).putExtra(BatteryManager.EXTRA_PLUGGED, 0)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD))
        val monitor = BatteryMonitor(app)
        val state = monitor.readBatteryState()
        assertEquals(listOf(80, 31.5f, BatteryManager.BATTERY_HEALTH_GOOD, false),
            listOf(state.level, state.temperature, state.health, state.plugged))
        // Subscribes before any power broadcast; the first value, false, comes from the unplugged
        // state.
        val charging = monitor.chargingState.test()
        // Idles the looper after each broadcast so the receiver runs before the next one is sent.
        shadowOf(Looper.getMainLooper()).idle()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        // Initial false, then true on connect, then false on disconnect.
        charging.assertValues(false, true, false)
    }
}
