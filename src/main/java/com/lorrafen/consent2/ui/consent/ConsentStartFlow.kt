/*
 * Starts the consent flow for the view model's current step. When checkAppUpdate is set, an update
 * check may first move the state to AppUpdateChecked, and the same flag gates every navigator call
 * in the step branches. Most steps set a Ready state and return at once. Only Publisher with
 * checkAppUpdate falls through: it subscribes for navigation results and then runs the region and
 * consent flow through openFlow.
 */
package com.lorrafen.consent2.ui.consent

import appupdate.AppUpdateChecker
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import consent.ConsentScreen
import consentflow.ConsentFlow
import io.reactivex.rxjava3.core.Completable
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import logging.AppLog
import region.Region
import region.RegionState
import screen.ConsentLinkStyle
import screen.SettingsDelegate

internal class ConsentStartFlow(
    private val viewModel: ConsentViewModel,
    private val checkAppUpdate: Boolean,
) {

    suspend fun run() {
        with(viewModel) {
            if (checkAppUpdate) {
                if (AppUpdateChecker.instance().check()) {
                    state.value = ViewState.AppUpdateChecked
                    viewModel.checkForAppUpdate()
                } else {
                    val log = AppLog.instance
                    if (log.isEnabled) {
                        log.logger.log(Level.CONFIG, "[ConsentViewModel] No need to check for AppUpdate. Continue..")
                    }
                }
            }

            // Every branch returns except Publisher when checkAppUpdate is true, which shows the
            // preparing screen and then reaches the subscription and openFlow below.
            when (step) {
                ConsentStep.Publisher -> {
                    if (checkAppUpdate) {
                        showBrandedScreen()
                    } else {
                        // Without the update check, Publisher only listens for navigation results
                        // and never calls openFlow.
                        subscribeToConsentNavigation(false)
                        return
                    }
                }
                ConsentStep.Details -> {
                    subscribeToConsentNavigation(checkAppUpdate)
                    return
                }
                ConsentStep.ConsentMain -> {
                    state.value = ViewState.Ready(ConsentScreen.SHOW_EASY_CONSENT)
                    if (checkAppUpdate) {
                        navigator.applyLinkStyle(ConsentLinkStyle.DEFAULT)
                    }
                    return
                }
                ConsentStep.ConsentDetails -> {
                    state.value = ViewState.Ready(ConsentScreen.SHOW_EASY_CONSENT)
                    if (checkAppUpdate) {
                        navigator.applyLinkStyle(ConsentLinkStyle.NEW_LINK)
                    }
                    return
                }
                ConsentStep.TermsOfService -> {
                    state.value = ViewState.Ready(ConsentScreen.SHOW_EASY_CONSENT)
                    if (checkAppUpdate) {
                        val action = LinkAction.UrlAction.open_terms_url
                        navigator.openLink(
                            title = resourceProvider.resolveString(action.titleResId),
                            link = action.url
                        )
                    }
                    return
                }
                ConsentStep.PrivacyPolicy -> {
                    state.value = ViewState.Ready(ConsentScreen.SHOW_EASY_CONSENT)
                    if (checkAppUpdate) {
                        val action = LinkAction.UrlAction.open_privacy_url
                        navigator.openLink(
                            title = resourceProvider.resolveString(action.titleResId),
                            link = action.url
                        )
                    }
                    return
                }
                ConsentStep.AdsConsent -> {
                    //Apply screen
                    state.value = ViewState.Ready(ConsentScreen.SHOW_ADS_CONSENT)
                    if (checkAppUpdate) {
                        navigator.applySettings(settings = SettingsDelegate.DEFAULT)
                    }
                    return
                }
            }
            // The navigation subscription is set up before openFlow awaits the region and consent
            // flow.
            subscribeToConsentNavigation(true)
            openFlow()
        }
    }

    private suspend fun ConsentViewModel.showBrandedScreen() {
        state.value = ViewState.Preparing
        // Keep the preparing screen visible for a moment
        withContext(Dispatchers.IO) {
            delay(1000L)
        }
    }

    private suspend fun ConsentViewModel.openFlow() = consentManager.run {
        val log = AppLog.instance
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager] consent flow started")
        }

        //Detect region if needed
        val source = regionSource
        // Region detection runs when the region is unknown, or when ads consent is not accepted
        // and the detected region data does not say consent is required. A state other than
        // Detected, or null region data, counts as not required. For example, a known region with
        // ads consent not accepted and a Detected state with requiresConsent true skips detection.
        val flow = when {
            source.getRegion() == Region.UNKNOWN -> detectRegion()
            !hasAdsConsentAccepted() &&
                !((source.state.value as? RegionState.Detected)?.regionData?.requiresConsent ?: false) -> detectRegion()
            else -> Completable.complete()
        }
            .andThen(ConsentFlow.run(consentManager = this))

        // ConsentFlow.run is called while this chain is built, but its Completable is subscribed
        // only after the region step completes; await throws if either step fails.
        flow.await()
    }
}
