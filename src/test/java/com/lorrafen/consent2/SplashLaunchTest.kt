/*
 * Checks that SplashActivity hands its intent to IntentDispatcher once and that the consent flow
 * finishes before resume. The game must be started exactly once after resume, even when
 * tryFinishSplashFlow is called a second time. A user outside the EU who has already accepted easy
 * consent makes the flow finish without any screen.
 */
package com.lorrafen.consent2

import android.content.Intent
import broadcast.IntentDispatcher
import broadcast.IntentListener
import com.lorrafen.consent2.ui.consent.ViewState
import com.lorrafen.find.word.games.SplashActivity
import com.unity3d.player.UnityPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashLaunchTest {

    @Test
    fun launcherOpensTheGameOnceAfterConsentAndResume() {
        startApp("OTHER", mapOf("easy_consent" to "ACCEPTED"))
        val received = mutableListOf<Intent?>()
        // The listener records every intent the dispatcher passes on.
        IntentDispatcher.listeners.add(object : IntentListener { override fun onReceive(intent: Intent?) { received += intent } })
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create().start()
        val activity = controller.get()
        // The launch intent is passed to the dispatcher exactly once, during create and start.
        assertSame(activity.intent, received.single())
        // The consent flow finishes (a user who accepted, outside the EU) before the activity is resumed.
        idleUntil { activity.viewModel.state.value == ViewState.Finished }
        // The flow has finished, but the activity is not resumed yet, so the game is not started.
        assertNull(shadowOf(activity).nextStartedActivity)

        controller.resume()
        activity.tryFinishSplashFlow() // a second try while the first awaits startup
        idleUntil { activity.isFinishing }
        assertEquals(UnityPlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The queue is empty after one start, so the second try did not launch a second game.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
