package app.consent.gdpr

import android.annotation.SuppressLint
import androidx.room.m_2
import app.consent.EasyConsentManager
import app.consent.EasyConsentState
import app.consent.GdprConsentManager
import app.reporting.ForceKillReporter

/**
 * Carries a GDPR acceptance stored before the consent screens into the easy-consent store: once the
 * GDPR state is ACCEPTED (ForceKillReporter's last kind tells), androidx.room.m_2 case 4 marks it.
 */
class ConsentMigrator(val consentStateProvider: GdprConsentManager, consent: EasyConsentManager) {

    val store = Store(consent)

    class Store(private val consent: EasyConsentManager) {
        fun markAccepted() = consent.updateState(EasyConsentState.ACCEPTED)
    }

    /** Checks the stored state now and on each GDPR change. */
    @SuppressLint("CheckResult")
    fun start() {
        consentStateProvider.stateChanges.startWith(Unit)
            .filter { ForceKillReporter(this, 6)(it) as Boolean }
            .subscribe { m_2(this, 4)(it) }
    }
}
