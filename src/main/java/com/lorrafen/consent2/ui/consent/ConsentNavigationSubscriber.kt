/*
 * Waits for one navigation result from the consent manager and routes it to the view model: FINISH
 * finishes the flow, and any other value is shown as a screen.
 */
package com.lorrafen.consent2.ui.consent

import consent.ConsentScreen
import kotlinx.coroutines.rx3.awaitFirst

internal class ConsentNavigationSubscriber(
    private val viewModel: ConsentViewModel,
    private val showErrorDialog: Boolean
) {

    /**
     * Subscribe for EasyConsent & AdsConsent navigation result
     */
    suspend fun run() {
        // awaitFirst suspends until the first distinct emission, so each call handles one result
        // and later emissions need another run.
        val result = viewModel.consentManager.resultSubject.distinctUntilChanged().hide().awaitFirst()
        when (result) {
            ConsentScreen.FINISH -> {
                // While AppUpdateChecked is on screen, the result is only stored in pendingState
                // instead of replacing that state.
                if (viewModel.state.value == ViewState.AppUpdateChecked) {
                    viewModel.pendingState = ViewState.Finished
                } else {
                    viewModel.finishFlow()
                }
            }
            else -> {
                if (viewModel.state.value == ViewState.AppUpdateChecked) {
                    viewModel.pendingState = ViewState.Ready(screen = result)
                } else {
                    viewModel.showScreen(result, showErrorDialog)
                }
            }
        }
    }
}
