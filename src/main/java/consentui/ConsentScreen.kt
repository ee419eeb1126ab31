package consentui

import androidx.fragment.app.Fragment
import app.ui.factories.ConsentNavigator
import presenter.ConsentPresenter
import tracking.ScreenTracker

/** One consent screen on its fragment, built by app.consent.privacysettings.PrivacyActionHandler kind 5. */
class ConsentScreen(
    fragment: Fragment,
    presenter: ConsentPresenter,
    navigator: ConsentNavigator,
    tracker: ScreenTracker,
    listener: () -> Unit,
)
