package ui.fragment

import androidx.lifecycle.ViewModel
import navigation.Navigator

abstract class BaseViewModel<NavigatorT : Navigator>(val navigator: NavigatorT) :
    ViewModel() {

    /**
     * Set when the fragment resumes; cleared before the navigator is notified.
     */
    var needsRefresh: Boolean = false

    /**
     * The flag is cleared before navigateBack, so a second back press before the next resume does
     * nothing.
     */
    open fun dispatchPending() {
        if (needsRefresh) {
            needsRefresh = false
            navigator.navigateBack()
        }
    }
}
