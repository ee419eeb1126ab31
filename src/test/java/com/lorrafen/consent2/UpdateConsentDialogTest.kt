/*
 * Checks that UpdateConsentDialog starts ConsentActivity in UPDATE mode over the open game
 * activity, and that it starts nothing once that activity is finishing. Started activities are
 * cleared before each call, so only the dialog's own start is seen.
 */
package com.lorrafen.consent2

import app.consent.ConsentManagerProvider
import app.consent.ScreenState
import app.consent.UpdateConsentDialog
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateConsentDialogTest {

    @Test
    fun opensTheConsentScreenInUpdateModeOverAnOpenActivity() = runBlocking {
        startApp("EU")
        val dialog = UpdateConsentDialog(ConsentManagerProvider.instance)
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        // The manager's own steps may open it already: only the dialog's call is looked at.
        shadowOf(game.application).clearNextStartedActivities()
        dialog(ScreenState.SHOW_ADS_CONSENT)
        val intent = shadowOf(game).nextStartedActivity
        assertEquals(ConsentActivity::class.java.name, intent.component!!.className)
        assertEquals("UPDATE", intent.getStringExtra(ConsentActivity.EXTRA_MODE))

        // After finish() the game activity is still the current one but finishing, and the dialog
        // must not start anything over it.
        game.finish()
        shadowOf(game.application).clearNextStartedActivities()
        dialog(ScreenState.SHOW_ADS_CONSENT)
        assertNull(shadowOf(game).nextStartedActivity)
    }
}
