package app.sync

import androidx.compose.ui.graphics.colorspace.j
import callbacks.IndexedCallback
import com.adjust.sdk.k_2
import consent.ConsentProvider
import data.DataStore
import logging.Logger
import app.serialization.GsonHolder
import store.ConsentStore
import java.util.concurrent.atomic.AtomicBoolean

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
        val etsConsent = mv.j(consentFlow.observeState(), j(CallbackFunction(0), 1))
        val source = mv.j0_2(updates, etsConsent)
        val empty = fv.a_2.d
        mv.g(source, empty, empty, IndexedCallback(this, 1))
            .s(k_2(com.adjust.sdk.j(this, 1), 1))
    }

}
