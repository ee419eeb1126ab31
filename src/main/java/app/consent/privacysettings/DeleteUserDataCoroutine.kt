/*
 * Deletes the user's data in a fixed order: the two remote deleters run one after the other on the
 * IO dispatcher, then the deletion callback is notified at most once, and finally the app's local
 * data is cleared.
 */
package app.consent.privacysettings

import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteUserDataCoroutine(
    private val viewModel: PrivacySettingsViewModel,
) {
    suspend fun deleteUserData(userId: String?) {
        withContext(Dispatchers.IO) {
            deleteRemoteUserData()
        }

        // Callback exceptions are swallowed so the clearing below still runs; the flag is reset
        // before the call, so a repeat deletion does not notify again.
        runCatching {
            if (viewModel.notifyDeletion) {
                viewModel.notifyDeletion = false
                viewModel.deletionCallback.onUserDataDeleted(userId)
            }
        }

        viewModel.activityManagerHolder.activityManager.clearApplicationUserData()
    }

    // Runs the user data deletion requests and blocks until they finish.
    private fun deleteRemoteUserData() {
        val consentModule = viewModel.consentModule
        val deletion = consentModule.consentDataDeleter.deleteUserData()
            .andThen(consentModule.adsDataDeleter.deleteUserData())
        // A failure or a run past 30 seconds completes silently, so the caller continues to the
        // notify step.
        val timedDeletion = deletion.timeout(30L, TimeUnit.SECONDS, Schedulers.computation())
        timedDeletion.onErrorComplete().blockingAwait()
    }
}
