/*
 * Runs a state fix as two coroutines in the shared ads scope and stops them again. One runs
 * NotShownListener, which waits three seconds and then reports state 1 for the visible current
 * activity. The other turns controller events into lifecycle states. Both feed the abstract
 * onStateChanged, and disable cancels and clears both jobs.
 */
package adstate

import activities.ActivityController
import androidx.annotation.CallSuper
import concurrency.AdsCoroutines
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.log.BaseLogger
import java.util.logging.Level
import kotlin.time.Duration.Companion.seconds

abstract class StateFixBase(
    val controller: ActivityController,
    val log: BaseLogger,
) {

    var notShownJob: Job? = null
    var lifecycleJob: Job? = null

    @CallSuper
    fun enable() {
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "Enable state fix")
        }
        val coroutineScope = AdsCoroutines.scope
        notShownJob = coroutineScope.launch {
            NotShownListener(this@StateFixBase).run()
        }
        // Repeated states are dropped, and mapLatest holds each new state for two seconds, so only
        // a state that lasts that long reaches onStateChanged; states A then B one second apart
        // deliver only B.
        lifecycleJob = (
            LifecycleStatesFlow(
                TrackedActivityLifecycleFlow(
                    LifecycleTransitionsFlow(LifecycleEventsFlow(controller.events)),
                    this,
                ),
            )
        ).distinctUntilChanged()
            .mapLatest { state ->
                // A newer state cancels this one while it is still waiting
                delay(2.seconds)
                state
            }
            .onEach { onStateChanged(it) }
            .launchIn(coroutineScope)
    }

    @CallSuper
    open fun disable() {
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "Disable state fix")
        }
        // Clearing each job after cancelling means a second disable finds null jobs and does
        // nothing.
        notShownJob?.cancel()
        notShownJob = null
        lifecycleJob?.cancel()
        lifecycleJob = null
    }

    abstract fun onStateChanged(state: Int)
}
