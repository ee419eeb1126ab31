/*
 * Inherits the launcher's consent handling and overrides only startMainActivity, naming
 * UnityPlayerActivity as the activity it opens.
 */
package com.lorrafen.find.word.games

import android.content.Intent
import com.lorrafen.consent2.ui.splash.SplashConsentActivity
import com.unity3d.player.UnityPlayerActivity

/** The launcher: consent first, then the game. */
class SplashActivity : SplashConsentActivity() {
    override fun startMainActivity() = startActivity(Intent(this, UnityPlayerActivity::class.java))
}
