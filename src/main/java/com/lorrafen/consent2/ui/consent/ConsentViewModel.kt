/*
 * Holds the consent flow's state for ConsentActivity. The activity maps each ViewState to a
 * ConsentAction. The state is updated by ConsentStartFlow, ConsentNavigationSubscriber and the
 * user's answers. A result that arrives during the update check waits in pendingState until
 * checkForAppUpdate applies it.
 */
package com.lorrafen.consent2.ui.consent

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.EasyConsentState
import app.consent.GdprConsentState
import app.consent.PrivacyConsentState
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import consent.ConsentScreen
import consentflow.ConsentFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import screen.ConsentLinkStyle
import screen.SettingsDelegate

/** Where the consent screen stands. */
sealed class ViewState {
    /**
     * Initial state. The activity shows its header only in this state.
     */
    data object Preparing : ViewState()
    data object AppUpdateChecked : ViewState()
    data object Finished : ViewState()
    data class Ready(val screen: ConsentScreen) : ViewState()
}

/** The page of the consent screen. */
enum class ConsentStep { Publisher, Details, ConsentMain, ConsentDetails, TermsOfService, PrivacyPolicy, AdsConsent }

/** What the consent activity does for a state. */
sealed class ConsentAction {
    object Idle : ConsentAction()
    object Close : ConsentAction()
    object ShowSettings : ConsentAction()
    object ShowConsent : ConsentAction()

    companion object {
        /**
         * Example: Ready(SHOW_ADS_CONSENT) gives ShowSettings, and Ready of any other screen gives
         * ShowConsent. Preparing and AppUpdateChecked give Idle.
         */
        fun of(state: ViewState) = when (state) {
            ViewState.Finished -> Close
            is ViewState.Ready -> if (state.screen == ConsentScreen.SHOW_ADS_CONSENT) ShowSettings else ShowConsent
            else -> Idle
        }
    }
}

/** Opens the consent screens' links. */
class ConsentNavigator(private val context: Context) {
    var linkStyle = ConsentLinkStyle.DEFAULT
    var settings: SettingsDelegate? = null

    fun applyLinkStyle(style: ConsentLinkStyle) { linkStyle = style }

    fun applySettings(settings: SettingsDelegate) { this.settings = settings }

    /**
     * The view model passes the application context here, so FLAG_ACTIVITY_NEW_TASK is needed to
     * start an activity. With no app to open the link, startActivity throws
     * ActivityNotFoundException.
     */
    fun openLink(title: String, link: String) = context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).putExtra(Intent.EXTRA_TITLE, title)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

class ResourceProvider(private val context: Context) {
    fun resolveString(id: Int): String = context.getString(id)
}

/**
 * The consent flow of one consent screen: ConsentStartFlow, then the screens that the consent
 * manager asks for (ConsentNavigationSubscriber) until it answers FINISH.
 */
class ConsentViewModel(val consentManager: ConsentFlowManager, context: Context) : ViewModel() {
    val state = MutableStateFlow<ViewState>(ViewState.Preparing)
    /**
     * checkForAppUpdate does nothing while this is null.
     */
    var pendingState: ViewState? = null
    var step = ConsentStep.Publisher
    val navigator = ConsentNavigator(context)
    val resourceProvider = ResourceProvider(context)

    /** At the app's start, the app update is checked and the publisher's screen shown first. */
    fun start(checkAppUpdate: Boolean) {
        // Runs in viewModelScope, so the flow survives rotation and is cancelled only when the
        // view model is cleared.
        viewModelScope.launch { ConsentStartFlow(this@ConsentViewModel, checkAppUpdate).run() }
    }

    fun subscribeToConsentNavigation(showErrorDialog: Boolean) {
        viewModelScope.launch { ConsentNavigationSubscriber(this@ConsentViewModel, showErrorDialog).run() }
    }

    /** The update check is over: the result that waited for it applies. */
    fun checkForAppUpdate() {
        // The pending value is not cleared here, so a second call applies it again.
        when (val pending = pendingState ?: return) {
            ViewState.Finished -> finishFlow()
            is ViewState.Ready -> showScreen(pending.screen, false)
            else -> state.value = pending
        }
    }

    fun showScreen(screen: ConsentScreen, showErrorDialog: Boolean) {
        // Example: SHOW_ADS_CONSENT sets AdsConsent, and every other screen sets ConsentMain.
        step = if (screen == ConsentScreen.SHOW_ADS_CONSENT) ConsentStep.AdsConsent else ConsentStep.ConsentMain
        state.value = ViewState.Ready(screen)
    }

    fun finishFlow() {
        // Setting this flag is what lets ConsentPlugin.ConsentInit complete. It is stored before
        // the state turns Finished.
        consentManager.manager.settings.finalConsentProvided().set(true)
        state.value = ViewState.Finished
    }

    /**
     * Opens the page's URL with its string resource as the title.
     */
    fun openLink(action: LinkAction.UrlAction) =
        navigator.openLink(resourceProvider.resolveString(action.titleResId), action.url)

    /** Stores the answer given on the screen shown, then follows the manager's next step. */
    fun answer(accepted: Boolean) {
        val manager = consentManager.manager
        // The answer stored depends on the screen shown. If no screen is shown, the answer is
        // ignored and the flow does not advance.
        when ((state.value as? ViewState.Ready)?.screen) {
            ConsentScreen.SHOW_EASY_CONSENT -> manager.easyConsentManager.updateState(EasyConsentState.ACCEPTED)
            ConsentScreen.SHOW_ADS_CONSENT -> {
                val privacy = manager.privacyConsentManager
                // Accept selects every listed analytics service, and decline clears the selection.
                // The selection is set before the privacy and GDPR states change.
                privacy.settings.analyticsSelection.set(if (accepted) AnalyticsData.analyticsList else emptyList())
                privacy.updateState(if (accepted) PrivacyConsentState.ACCEPTED else PrivacyConsentState.DECLINED)
                manager.gdprConsentManager.updateState(if (accepted) GdprConsentState.ACCEPTED else GdprConsentState.DECLINED)
            }
            else -> return
        }
        // Once ConsentFlow.run completes, the manager's next screen is followed, with no error
        // dialog.
        ConsentFlow.run(consentManager).subscribe { subscribeToConsentNavigation(false) }
    }
}
