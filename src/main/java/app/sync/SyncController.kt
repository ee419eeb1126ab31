package app.sync

import app.log.BaseLogger as Logger
import app.reporting.StartupTask
import consent.ConsentProvider
import data.DataStore
import app.serialization.GsonHolder
import store.ConsentStore
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

internal class SyncController(
    val dataStore: DataStore,
    val settings: GsonHolder,
    val consentStore: ConsentStore,
    consentFlow: ConsentProvider,
    val logger: Logger
) {

    val isStarted = AtomicBoolean(false)

    /**
     * The subscription starts in the constructor, so consent changes are observed from
     * construction onward.
     */
    init {
        // These are raw state changes with no ETS gating; they are joined below with the gated
        // stream.
        val updates = consentFlow.core.state.changes
        // Only consent states that allow ETS pass through.
        val etsConsent = consentFlow.observeState().filter { CallbackFunction(0)(it) as Boolean }
        // The ad-tracking changes steer sending until ETS consent is given; then sending stays on.
        val source = updates.takeUntil(etsConsent)
        // The final state on completion.
        source.doOnComplete(StartupTask(this, 1))
            // com.adjust.sdk.j kind 1 (that group does not compile yet): a change's value means
            // sending is disabled, so isStarted holds its inverse.
            .subscribe { change ->
                val sendingDisabled = change as Boolean
                if (logger.enabled) logger.delegate.log(Level.FINE, "sendingEnabled = ${!sendingDisabled}")
                isStarted.set(!sendingDisabled)
            }
    }

}
