/*
 * Runs the countdown that comes before the force-close event. start launches a
 * CloseCountdownCoroutine in the shared ads scope, and when its delay ends it emits on the
 * StateHolder's flow, which callers observe through stateFlow. The config sits behind a
 * ConfigObserver delegate, and the current job sits in an AtomicReference so that only the latest
 * countdown survives.
 */
package app.interstitial

import concurrency.AdsCoroutines
import config.InterstitialConfigForceClose
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

class ForceCloseConfig(initialConfig: InterstitialConfigForceClose) {

    inner class StateHolder {
        val activeJob: AtomicReference<Job?> = AtomicReference(null)
        val events: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 0)
    }

    /**
     * Evaluates to "[ForceCloseConfig]".
     */
    val tag = "[${ForceCloseConfig::class.java.simpleName}]"

    private val configDelegate =
        ConfigObserver(
            initialConfig,
            this,
        )

    private var config: InterstitialConfigForceClose by configDelegate

    private val state = StateHolder()

    val scope = AdsCoroutines.scope

    /**
     * A read-only view with no replay, so collectors see only countdowns that finish after they
     * subscribe.
     */
    val stateFlow = state.events.asSharedFlow()

    /**
     * Starts the countdown to the close button (a running one is cancelled); stateFlow emits
     * when it ends.
     */
    fun start() {
        // The new job is launched before the swap and the job it replaces is cancelled afterwards.
        // delaySeconds is read when the coroutine starts.
        state.activeJob.getAndSet(scope.launch { CloseCountdownCoroutine(config.delaySeconds, state).run() })?.cancel()
    }
}
