package migration

import app.consent.EasyConsentManager
import app.consent.EasyConsentState

/**
 * Carries a privacy acceptance given before the consent screens into the consent store
 * (androidx.room.m_2 case 4 marks it once it is detected).
 */
class ConsentMigrator(consent: EasyConsentManager) {

    val store = Store(consent)

    class Store(private val consent: EasyConsentManager) {
        fun markAccepted() = consent.updateState(EasyConsentState.ACCEPTED)
    }
}
