/*
 * Walks the consent screens: in the EU, the easy consent screen leads to the ads consent screen
 * and then finishes the activity. Outside the EU, accepting easy consent leaves no further step.
 * The EU case clicks real views and checks the view model's state after each step, and idleUntil
 * pumps the main looper while the region arrives.
 */
package com.lorrafen.consent2

import android.content.Intent
import android.view.View
import app.consent.ConsentManagerProvider
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.consent2.ui.consent.ViewState
import com.lorrafen.find.word.games.R
import consent.ConsentScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import region.Region

@RunWith(RobolectricTestRunner::class)
class ConsentFlowTest {

    @Test
    fun publisherThenEasyConsentThenAdsConsentInTheEu() {
        startApp("EU")
        val activity = Robolectric.buildActivity(ConsentActivity::class.java).setup().get()
        // The publisher's screen first.
        assertEquals(ViewState.Preparing, activity.viewModel.state.value)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.header)!!.visibility)
        // The region comes from startApp's server, so the looper is drained until the region is EU
        // and the easy consent screen's terms view exists.
        idleUntil { ConsentManagerProvider.instance.regionManager.getRegion() == Region.EU && activity.findViewById<View>(R.id.terms) != null }
        assertEquals(ViewState.Ready(ConsentScreen.SHOW_EASY_CONSENT), activity.viewModel.state.value)

        // Clicking terms starts an ACTION_VIEW intent whose URL ends in /terms and which carries
        // the page title as an extra.
        activity.findViewById<View>(R.id.terms)!!.performClick()
        val link = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertTrue(link.dataString!!.endsWith("/terms"))
        assertEquals("Terms of Service", link.getStringExtra(Intent.EXTRA_TITLE))

        activity.findViewById<View>(R.id.accept)!!.performClick()
        // The ads consent screen is recognized by its decline view. Its accept click is the last
        // step and finishes the activity.
        idleUntil { activity.findViewById<View>(R.id.decline) != null }
        assertEquals(ViewState.Ready(ConsentScreen.SHOW_ADS_CONSENT), activity.viewModel.state.value)
        activity.findViewById<View>(R.id.accept)!!.performClick()
        idleUntil { activity.isFinishing }
        assertEquals(ViewState.Finished, activity.viewModel.state.value)
    }

    @Test
    fun outsideTheEuTheFlowFinishesAfterEasyConsent() {
        startApp("OTHER")
        val manager = ConsentManagerProvider.instance
        assertEquals(ConsentScreen.SHOW_EASY_CONSENT, manager.resolveNextStep())
        // Once easy consent is accepted and the region detected as not EU, resolveNextStep returns
        // FINISH instead of SHOW_EASY_CONSENT.
        manager.easyConsentManager.updateState(app.consent.EasyConsentState.ACCEPTED)
        manager.regionManager.detectRegion().blockingGet()
        assertEquals(ConsentScreen.FINISH, manager.resolveNextStep())
    }
}
