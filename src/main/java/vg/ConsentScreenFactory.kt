/*
 * Groups what the consent screens need: analytics, screen settings, and the consent manager, which
 * ConsentComponents hands out through a method.
 */
package vg

import app.consent.ConsentAnalytics
import app.consent.ConsentManagerImpl
import app.consent.ConsentSettings
import region.Region

/** What the consent screens' navigators are built from (ads.consent.RxHandler kind 6). */
class ConsentScreenFactory(val components: ConsentComponents, val analytics: ConsentAnalytics)

class ConsentComponents(
    val fwAnalytics: ConsentAnalytics,
    val settings: ConsentScreenSettings,
    private val consentManager: ConsentManagerImpl,
) {
    fun consentManager() = consentManager
}

/**
 * The deny regions come from a function, so every call reads them again.
 */
class ConsentScreenSettings(
    val migrationDenyRegionsProvider: () -> Set<Region>,
    val noIdfaConsentDialogSettings: ConsentSettings,
)
