package adstate

import android.app.Activity
import com.lorrafen.ads.isVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlin.time.Duration.Companion.seconds

/**
 * Calls stateFix.onStateChanged(1) for each activity that is visible and current when checked.
 */
internal class NotShownListener(
    private val stateFix: StateFixBase,
) {
    suspend fun run() {
        // Nothing is checked during the first 3 seconds after enable. Cancelling in this window
        // stops the listener before any check.
        delay(3.seconds)
        // The activity that is already current is checked first
        val activities = ActivityMapFlow(ResultCodeFlow(stateFix.controller.events)).onStart {
            stateFix.controller.currentActivity()?.let {
                emit(it)
            }
        }

        (
            activities.filter {
                it.isVisible()
            }.filter {
                // The current activity is read again after the visibility check, so an activity
                // replaced in the meantime is dropped.
                it == stateFix.controller.currentActivity()
            }.flowOn(Dispatchers.Default)
        ).collect {
            stateFix.onStateChanged(1)
        }
    }

    private class ResultCodeFlow(
        private val origin: Flow<Pair<Int, Activity>>,
    ) : Flow<Pair<Int, Activity>> {
        override suspend fun collect(collector: FlowCollector<Pair<Int, Activity>>) {
            origin.collect {
                val (res, _) = it
                // Only events with code 102 pass, and ActivityMapFlow then drops the code.
                if (res == 102) {
                    collector.emit(it)
                }
            }
        }
    }

    private class ActivityMapFlow(
        private val origin: Flow<Pair<Int, Activity>>,
    ) : Flow<Activity> {
        override suspend fun collect(collector: FlowCollector<Activity>) {
            origin.collect {
                collector.emit(it.second)
            }
        }
    }
}

/** Hands an ad's load state on to its loading callback (androidx.room.l_2 kind 5); nothing in the first commit builds one. */
interface AdStateRelay {
    val callback: LoadingCallback
}

/** Told when an ad starts loading, its loading indicator shows, and it has loaded. */
interface LoadingCallback {
    fun onLoading()
    fun onLoadingShown()
    fun onLoaded()
}
