/*
 * Watches the GDPR store and runs the marking action for each signal that passes the filter. Store
 * gives callers a way to set easy consent to ACCEPTED. Because start subscribes with
 * startWith(Unit), the stored state is checked at once and then on every GDPR update. The returned
 * Disposable is dropped, and the partner fields are lateinit, so reading one before it is assigned
 * throws.
 */
package app.consent.gdpr

import android.annotation.SuppressLint
import androidx.room.m_2
import app.consent.EasyConsentManager
import app.consent.EasyConsentState
import app.consent.GdprConsentManager
import app.reporting.ForceKillReporter
import app.consent.partners.PartnerRegionProvider
import app.consent.partners.StateInfoFactory
import app.consent.partners.VendorListProvider

/**
 * Carries a GDPR acceptance stored before the consent screens into the easy-consent store: once the
 * GDPR state is ACCEPTED (ForceKillReporter's last kind tells), androidx.room.m_2 case 4 marks it.
 */
class ConsentMigrator(val consentStateProvider: GdprConsentManager, consent: EasyConsentManager) {

    val store = Store(consent)

    // What the ads-partner list migration (merged group app.reporting.BatchEventRouter kind 3) reads;
    // nothing in the app hands them in.
    lateinit var regionProvider: PartnerRegionProvider
    lateinit var vendorListProvider: VendorListProvider
    var vendorIds: List<Int> = emptyList()
    lateinit var stateInfoFactory: StateInfoFactory

    class Store(private val consent: EasyConsentManager) {
        fun markAccepted() = consent.updateState(EasyConsentState.ACCEPTED)
    }

    /** Checks the stored state now and on each GDPR change. */
    @SuppressLint("CheckResult")
    fun start() {
        // The filter and the action run synchronously on the thread that calls start or
        // updateState, since no scheduler is given.
        consentStateProvider.stateChanges.startWith(Unit)
            .filter { ForceKillReporter(this, 6)(it) as Boolean }
            .subscribe { m_2(this, 4)(it) }
    }
}
