/*
 * Shows the campaign held by the SDK's holder on a full-screen Compose screen. onCreate reads the
 * "campaign_id" extra and checks it against the held state, logging and finishing when the id is
 * missing, does not match, or the campaign is not a LanviTecCampaign. Otherwise it renders
 * LanviTecScreen with actions that either finish the activity or open a link. onResume hides the
 * action bar and the system bars and lays content out edge to edge.
 */
package com.lorrafen.lanvitec.ui

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import ej.LanviTecActions
import gj.LanviTecScreen
import ij.LanviTecTheme
import ii.LanviTecCampaign
import java.util.logging.Level
import oj.LinkOpener
import th.LanviTecSdkImpl
import zi.Logs

internal class LanviTecActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val campaignId = intent.getStringExtra("campaign_id")
        // The cast throws ClassCastException if instance is any other LanviTecSdk
        // implementation.
        val campaignState = (LanviTecSdkImpl.instance as LanviTecSdkImpl).holder.state

        // An empty extra is rejected the same way as a missing one.
        if (campaignId.isNullOrEmpty()) {
            val log = Logs.log
            if (log.enabled) {
                log.logger.log(Level.SEVERE, "Can't show LanviTec, campaign not found")
            }
            finish()
            return
        }

        // The state is read once before these checks, so the screen keeps that captured state. For
        // example, extra "a" with a held campaign id "b" finishes at once.
        if (campaignState == null || campaignState.campaign.id != campaignId) {
            val log = Logs.log
            if (log.enabled) {
                log.logger.log(Level.SEVERE, "Can't show LanviTec, invalid controller state")
            }
            finish()
            return
        }

        // LanviTecScreen is only reached with a LanviTecCampaign, so other campaign types never
        // get rendered.
        if (campaignState.campaign !is LanviTecCampaign) {
            val log = Logs.log
            if (log.enabled) {
                log.logger.log(Level.SEVERE, "Can't show LanviTec, unknown campaign type")
            }
            finish()
            return
        }

        // close() finishes this activity, so closing from the screen ends it. openLink passes the
        // activity as the context for LinkOpener.
        val actions = object : LanviTecActions {
            override fun close() {
                finish()
            }

            override fun openLink(link: String) {
                LinkOpener.open(this@LanviTecActivity, link)
            }
        }

        setContent {
            LanviTecTheme {
                Surface(
                    modifier = Modifier.fillMaxSize()
                ) {
                    LanviTecScreen(null, actions, campaignState, null)
                }
            }
        }
    }

    /**
     * This runs on every resume, so the bars are hidden again each time the activity returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()

        actionBar?.hide()

        // Passing false lets content draw behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // layoutInDisplayCutoutMode only exists from API 28, so older devices skip the cutout
        // setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // A swipe shows the bars only for a while, and then they hide again.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }
}
