/*
 * Opens ConsentActivity in UPDATE mode on the tracker's current activity. If there is no current
 * activity, or it is closing, nothing is started and no retry is made.
 */
package app.consent

import android.app.Activity
import app.logging.ConsentLog
import com.lorrafen.consent2.ui.consent.ConsentActivity
import java.util.logging.Level
import screen.Mode
import utils.isActivityClosing

class UpdateConsentDialog(
    private val manager: ConsentManagerImpl
) {

    suspend operator fun invoke(state: ScreenState) {
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.CONFIG, "[ConsentManager] detected update consent should be shown")
        }

        val activity: Activity? = manager.activityTracker.currentActivity()
        if (activity != null && !isActivityClosing(activity)) {
            ConsentActivity.start(activity, Mode.UPDATE)
        }
    }
}
