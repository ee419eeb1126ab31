/*
 * Measures how long the app stays in background for a RewardedImpl by collecting its app state
 * flow. States 101 and 103 count as foreground (101) and every other state as background (100),
 * and only values that differ from impl.state pass through. Going to background records the
 * elapsed-realtime start, and coming back adds the gap to timeSpent.
 */
package ads.rewarded

import adslog.RewardedLogs
import android.os.SystemClock
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import java.util.logging.Level
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

internal class SubscribeIfNeededCoroutine(private val impl: RewardedImpl) {

    // 100: the app went to background, 101: the app came back to foreground
    suspend fun run() {
        impl.stateController.appStateFlow()
            .map { state ->
                when (state) {
                    101, 103 -> 101
                    else -> 100
                }
            }
            .filter { state -> state != impl.state }
            .collect { state ->
                when (state) {
                    100 -> {
                        impl.backgroundStart = SystemClock.elapsedRealtime()
                        impl.state = 100
                    }
                    101 -> {
                        // A zero start means no background period was recorded, so timeSpent is
                        // reset instead. For example, a start of 5000 and a current time of 8000
                        // add 3000 ms.
                        if (impl.backgroundStart > 0) {
                            impl.timeSpent += SystemClock.elapsedRealtime() - impl.backgroundStart
                            impl.backgroundStart = 0
                            val log = RewardedLogs.logger
                            if (log.isEnabled) {
                                log.julLogger.log(Level.INFO, "${impl.logTag()} Time spent in background: ${impl.timeSpent}")
                            }
                        } else {
                            impl.timeSpent = 0
                        }
                        impl.state = 101
                    }
                }
            }
    }
}
