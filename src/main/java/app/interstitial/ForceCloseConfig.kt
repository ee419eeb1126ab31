package app.interstitial

import concurrency.AdsScopes
import config.InterstitialConfigForceClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.concurrent.atomic.AtomicReference

internal class ForceCloseConfig(initialConfig: InterstitialConfigForceClose) {

    inner class StateHolder {
        val activeJob: AtomicReference<bx.y1_2?> = AtomicReference(null)
        /**
         * No replay: an event emitted with no active collector is lost.
         */
        val events: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 0)
    }

    val tag = "[${ForceCloseConfig::class.java.simpleName}]"

    private val configDelegate =
        ConfigObserver(
            initialConfig,
            this,
        )

    /**
     * Assignments go through ConfigObserver, which logs only real changes.
     */
    private var config: InterstitialConfigForceClose by configDelegate

    private val state = StateHolder()

    val scope = AdsScopes.defaultScope

    val stateFlow = state.events.asSharedFlow()
}
