/*
 * Tracks whether the device is charging. The charging subject starts from the sticky battery
 * broadcast read at construction. The init block then subscribes to power connect and disconnect
 * broadcasts. Intents are filtered to those two actions and mapped to true for connected or false
 * for disconnected. The subscriber is built around ErrorHandlingAction's kind-0 branch, which logs
 * each value and pushes it into the subject.
 */
package battery

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import androidx.core.content.ContextCompat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.internal.functions.Functions
import app.anr.ConsumerAdapter
import rxutils.BroadcastObservableSource

/**
 * Reads the battery state and publishes charging changes from power broadcasts.
 */
class BatteryMonitor(val context: Context) {
    /**
     * Declared before the init block, so it already exists when the subscriber calls onNext on it;
     * new subscribers first receive the latest value.
     */
    val chargingState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(readBatteryState().plugged)

    init {
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }

        val receiverSource = BroadcastObservableSource(context, intentFilter)
        // subscribeOn makes the broadcast source's subscribe, and with it the receiver setup, run
        // on the main thread.
        val intents = Observable.create(ForwardingAdapter(receiverSource, 0)).subscribeOn(AndroidSchedulers.mainThread())
        val isPowerChange = EventLogHandler(0)
        val powerChanges = intents.filter(ForwardingAction(isPowerChange, 0))
        val isConnected = MappingFunction(0)
        val charging = powerChanges.map(DelegatingConsumer(isConnected, 0))
        val onCharging = ErrorHandlingAction(this, 0)
        val chargingConsumer = ConsumerAdapter(onCharging, 0)
        val onError = Functions.ON_ERROR_MISSING
        val onComplete = Functions.EMPTY_ACTION
        charging.subscribe(chargingConsumer, onError, onComplete)
    }

    fun readBatteryState(): BatteryState {
        // A null receiver registers nothing and only returns the current sticky battery intent; if
        // that is null, every field below falls back to its default.
        val batteryIntent = ContextCompat.registerReceiver(
            context,
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Temperature arrives in tenths of a degree, so 315 becomes 31.5. Level is the raw extra,
        // not divided by a scale. Plugged is true for any nonzero power source.
        return BatteryState(
            level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0,
            temperature = (batteryIntent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10f,
            health = batteryIntent?.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN) ?: BatteryManager.BATTERY_HEALTH_UNKNOWN,
            plugged = (batteryIntent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0) != 0
        )
    }
}
