/*
 * Declares the read-only view of stored consent that the sync callbacks use. consent.gdpr gives
 * the GDPR consent state, analytics list and acceptance. userSettings.consent gives the user's
 * consent and region state.
 */
package app.sync2

import app.consent.GdprConsentState
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListStateInfo
import region.RegionState

/** The consent sync's view of the stored answers, as its callbacks read them; nothing builds one yet. */
internal interface SyncManager {
    val consent: Consent
    val userSettings: UserSettings

    interface Consent {
        val gdpr: Gdpr
    }

    interface Gdpr {
        fun getConsentState(): GdprConsentState
        fun getAnalyticsListState(): AnalyticsListStateInfo?
        fun isAccepted(): Boolean
    }

    interface UserSettings {
        val consent: UserConsent
    }

    interface UserConsent {
        fun consentState(): GdprConsentState
        fun regionState(): RegionState
    }
}
