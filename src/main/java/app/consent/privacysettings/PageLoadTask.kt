/*
 * Waits 30 seconds, then marks the page load as failed and posts a dialog event with the error
 * title and message. Nothing after the delay checks whether the page has loaded. Cancelling the
 * coroutine during the delay is therefore the only way to avoid the error, and the LiveData writes
 * need it to resume on the main thread.
 */
package app.consent.privacysettings

import com.lorrafen.find.word.games.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The page load's timeout: a page that has not finished loading by then is an error, told in a dialog. */
class PageLoadTask(private val viewModel: PrivacySettingsViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(TIMEOUT_MS)
        viewModel.state.value = PrivacySettingsState.Error
        val context = viewModel.context
        viewModel.events.value = PrivacyEvent.ShowDialog(
            context.getString(R.string.eb_consent_privacy_error_title),
            context.getString(R.string.eb_consent_privacy_error_message),
        )
    }

    companion object {
        const val TIMEOUT_MS = 30_000L
    }
}
