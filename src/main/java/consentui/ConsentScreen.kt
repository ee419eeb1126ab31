/*
 * Ties a consent screen to its fragment's lifecycle by adding an observer at construction.
 */
package consentui

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.factories.ConsentNavigator
import presenter.ConsentPresenter
import tracking.ScreenTracker

/**
 * One consent screen on its fragment, built by app.consent.privacysettings.PrivacyActionHandler
 * kind 5: [listener] is told when the screen closes with its fragment.
 */
class ConsentScreen(
    fragment: Fragment,
    presenter: ConsentPresenter,
    navigator: ConsentNavigator,
    tracker: ScreenTracker,
    listener: () -> Unit,
) {
    init {
        // The observer fires once, when the fragment's lifecycle reaches destroyed, whatever the
        // reason the fragment goes away.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = listener()
        })
    }
}
