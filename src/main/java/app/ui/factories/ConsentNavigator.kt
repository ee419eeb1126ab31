/*
 * Drives the consent settings screens from their host fragment. Back finishes the host activity.
 * Opening the analytics consent first re-requests it through the state interactor, then opens the
 * consent activity in update mode.
 */
package app.ui.factories

import androidx.fragment.app.Fragment
import app.consent.ConsentSettings
import bh.ConsentEventLogger
import com.lorrafen.consent2.ui.consent.ConsentActivity
import consent.adprefs.ui.SettingsNavigator
import region.Region
import screen.Mode
import zg.ConsentStateInteractor

/**
 * The navigator of the consent screens on [fragment], their host, built by ads.consent.RxHandler
 * kind 6: back leaves the screens; the analytics consent is asked again on the consent screen.
 */
class ConsentNavigator(
    private val fragment: Fragment,
    eventLogger: ConsentEventLogger,
    migrationDenyRegionsProvider: () -> Set<Region>,
    private val stateInteractor: ConsentStateInteractor,
    noIdfaConsentDialogSettings: ConsentSettings,
) : SettingsNavigator {
    override fun navigateBack() = fragment.requireActivity().finish()

    override fun openAnalyticsConsent() {
        // Asked before the activity starts, so the consent screen opens with the request already
        // made.
        stateInteractor.askAnalyticsConsent()
        ConsentActivity.start(fragment.requireActivity(), Mode.UPDATE)
    }
}
