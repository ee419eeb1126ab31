package battery

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import androidx.core.content.ContextCompat

import mv.j
import mv.u_2

import rxutils.BroadcastObservableSource

import yu.n_2

/**
 * Reads the battery state and publishes charging changes from power broadcasts.
 */
class BatteryMonitor(val context: Context) {
    /**
     * The initial value comes from the current battery intent, so subscribers see the plug state
     * before any broadcast. This property must stay above init, because the subscription there
     * writes to it.
     */
    val chargingState: zv.a_2<Boolean> = zv.a_2.w(readBatteryState().plugged)

    init {
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }

        val receiverSource = BroadcastObservableSource(context, intentFilter)
        val intents = n_2.h(ForwardingAdapter(receiverSource, 0)).u(zu.a_2.a())
        val isPowerChange = EventLogHandler(0)
        // Only connect and disconnect intents pass EventLogHandler kind 0.
        val powerChanges = j(intents, ForwardingAction(isPowerChange, 0))
        val isConnected = MappingFunction(0)
        // Connect maps to true and disconnect to false.
        val charging = u_2(powerChanges, DelegatingConsumer(isConnected, 0))
        val onCharging = ErrorHandlingAction(this, 0)
        val chargingConsumer = ForwardingConsumer(onCharging, 0)
        val onError = fv.a_2.d
        val onComplete = fv.a_2.c
        mv.g(charging, chargingConsumer, onError, onComplete).q()
    }

    fun readBatteryState(): BatteryState {
        // A null receiver registers nothing and only returns the current ACTION_BATTERY_CHANGED
        // intent, or null when none is available.
        val batteryIntent = ContextCompat.registerReceiver(
            context,
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // With no intent, the fallback is level 0, temperature 0, unknown health and not plugged.
        return BatteryState(
            level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0,
            temperature = (batteryIntent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10f,
            health = batteryIntent?.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN) ?: BatteryManager.BATTERY_HEALTH_UNKNOWN,
            plugged = (batteryIntent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0) != 0
        )
    }
}
