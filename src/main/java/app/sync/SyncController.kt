package app.sync

import app.log.BaseLogger as Logger
import app.reporting.StartupTask
import callbacks.ConsumerWrapper
import consent.ConsentProvider
import data.DataStore
import app.serialization.GsonHolder
import store.ConsentStore
import java.util.concurrent.atomic.AtomicBoolean

internal class SyncController(
    val dataStore: DataStore,
    val gsonHolder: GsonHolder,
    val consentStore: ConsentStore,
    consentProvider: ConsentProvider,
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
        val updates = consentProvider.core.state.changes
        // Only consent states that allow ETS pass through.
        val etsConsent = consentProvider.observeState().filter { CallbackFunction(0)(it) as Boolean }
        // The ad-tracking changes steer sending until ETS consent is given; then sending stays on.
        val source = updates.takeUntil(etsConsent)
        // The final state on completion.
        source.doOnComplete(StartupTask(this, 1))
            .subscribe(ConsumerWrapper(com.adjust.sdk.j(this, 1), 1))
    }

}
