package app.ui.factories

import androidx.fragment.app.Fragment
import app.consent.ConsentSettings
import bh.ConsentEventLogger
import region.Region
import zg.ConsentStateInteractor

/** The navigator of one consent screen's fragment, built by ads.consent.RxHandler kind 6. */
class ConsentNavigator(
    fragment: Fragment,
    eventLogger: ConsentEventLogger,
    migrationDenyRegionsProvider: () -> Set<Region>,
    stateInteractor: ConsentStateInteractor,
    noIdfaConsentDialogSettings: ConsentSettings,
)
