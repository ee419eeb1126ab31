/*
 * Checks that LanviTecActivity shows a campaign only when the campaign_id extra matches the
 * campaign held by the SDK's holder, and finishes at once otherwise. On the shown campaign,
 * Install opens the campaign URL with ACTION_VIEW and Close finishes the activity. The holder's
 * state is set directly between launches.
 */
package com.lorrafen.lanvitec

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lorrafen.lanvitec.ui.LanviTecActivity
import ii.LanviTecCampaign
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import th.LanviTecSdkImpl

@RunWith(RobolectricTestRunner::class)
class LanviTecActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each launch builds, creates and resumes a fresh activity. A null id puts a null campaign_id
     * extra.
     */
    private fun launch(id: String?) = Robolectric.buildActivity(
        LanviTecActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LanviTecActivity::class.java).putExtra("campaign_id", id),
    ).setup().get()

    @Test
    fun showsTheMatchingCampaignElseFinishesAtOnce() {
        RuntimeEnvironment.getApplication().contentResolver
            .query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        val holder = (LanviTecSdkImpl.instance as LanviTecSdkImpl).holder
        // With no state held, even a matching id finishes the activity at once.
        holder.state = null
        assertTrue(launch("c1").isFinishing)
        // The held campaign's id is c1, so other and null do not match it.
        holder.state = LanviTecSdkImpl.State(LanviTecCampaign("c1", "Word Quest", "Find words", "https://example.com/app", null, null, null))
        assertTrue(launch("other").isFinishing)
        assertTrue(launch(null).isFinishing)

        val activity = launch("c1")
        assertFalse(activity.isFinishing)
        compose.onNodeWithText("Word Quest").assertExists()
        // Install starts an ACTION_VIEW intent for the campaign's URL, taken from the held
        // campaign.
        compose.onNodeWithText("Install").performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/app", opened.dataString)
        compose.onNodeWithText("Close").performClick()
        assertTrue(activity.isFinishing)
    }
}
