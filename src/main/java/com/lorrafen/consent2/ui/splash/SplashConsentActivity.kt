/*
 * Keeps the splash screen up until three conditions hold: the consent flow has finished, the
 * activity is resumed, and every pending flow reports finished. It then starts the main activity
 * and finishes. tryFinishSplashFlow is the single gate, called on each resume and from
 * onConsentFlowFinished, so whichever condition is met last triggers the hand-off. splashFinishing
 * lets that hand-off happen at most once.
 */
package com.lorrafen.consent2.ui.splash

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.find.word.games.R
import com.unity3d.player.UnityPlayer
import broadcast.IntentDispatcher
import java.util.logging.Level
import kotlinx.coroutines.launch
import logging.AppLog
import splashflow.ConsentFlowState
import splashflow.PendingFlow

abstract class SplashConsentActivity : ConsentActivity() {

    private val consentFlowState = ConsentFlowState()
    private val pendingFlows = LinkedHashSet<PendingFlow>()

    /** Set once the splash flow goes on to the main activity, which it opens only once. */
    private var splashFinishing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        IntentDispatcher.onReceive(intent)

        super.onCreate(savedInstanceState)

        //Retry finishing the splash flow whenever the activity resumes
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = tryFinishSplashFlow()
        })
    }

    final override fun finish() {
        // This only logs when consent is unfinished; the activity still finishes either way.
        if (consentFlowState.finished.not()) {
            val log = AppLog.instance
            if (log.isEnabled) {
                log.logger.log(
                    Level.SEVERE,
                    "[SplashConsentActivity] finish is called before consent flow finished. " +
                        "Wait for startMainActivity method to be called first"
                )
            }
        }
        super.finish()
    }

    /**
     * Setting the flag is idempotent, so repeated calls only rerun tryFinishSplashFlow.
     */
    final override fun onConsentFlowFinished() {
        val log = AppLog.instance
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[SplashConsentActivity] Consent flow finished")
        }

        //Update consent flow state
        if (consentFlowState.finished.not()) {
            consentFlowState.finished = true
        }

        //Try finish flow
        tryFinishSplashFlow()
    }

    /**
     * Called when the splash flow is done, right before this activity finishes
     */
    abstract fun startMainActivity()

    override fun onDestroy() {
        pendingFlows.clear()
        super.onDestroy()
    }

    fun tryFinishSplashFlow() {
        val log = AppLog.instance
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[SplashConsentActivity] try finish splash flow")
        }

        when {
            !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> {
                if (log.isEnabled) {
                    log.logger.log(Level.FINE, "[SplashConsentActivity] finish splash flow skipped: not resumed")
                }
                return
            }
            !consentFlowState.finished -> {
                if (log.isEnabled) {
                    log.logger.log(Level.FINE, "[SplashConsentActivity] finish splash flow skipped: consent flow not finished")
                }
                return
            }
            // An empty set passes this check; otherwise every pending flow must report isFinished.
            pendingFlows.isNotEmpty() && !pendingFlows.all { it.isFinished } -> {
                val flowLog = AppLog.instance
                if (flowLog.isEnabled) {
                    flowLog.logger.log(
                        Level.FINE,
                        "[SplashConsentActivity] finish splash flow skipped: not all flows finished, state=${pendingFlows}"
                    )
                }
                return
            }
        }

        val finishLog = AppLog.instance
        if (finishLog.isEnabled) {
            finishLog.logger.log(Level.FINE, "[SplashConsentActivity] finish splash flow")
        }
        // Repeated calls that pass every check still log above, but only the first one launches
        // the hand-off, because the flag is never reset.
        if (splashFinishing) return
        splashFinishing = true
        // The coroutine is bound to lifecycleScope, so it is cancelled if the activity is
        // destroyed before awaitStartup returns.
        lifecycleScope.launch {
            awaitStartup()
            startMainActivity()
            // At this point consentFlowState.finished is true, so the overridden finish does not
            // log the SEVERE message.
            finish()
            //Fall back to fade animations when the Unity player is unavailable
            try {
                // Reading UnityPlayer.currentActivity serves only as a probe: any Throwable,
                // including a class loading error, selects the fade animations, and otherwise the
                // transition runs with no animation.
                UnityPlayer.currentActivity
            } catch (ignored: Throwable) {
                overridePendingTransition(R.anim.eb_consent_fade_in, R.anim.eb_consent_fade_out)
                return@launch
            }
            overridePendingTransition(0, 0)
        }

    }
}
