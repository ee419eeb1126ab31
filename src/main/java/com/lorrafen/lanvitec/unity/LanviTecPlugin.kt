/*
 * Gives Unity static entry points that show interstitial or rewarded LanviTec content. Each show
 * method gets its ad from the SDK and the current activity from ActivityProvider, and returns
 * false if either is missing. It then installs a listener that turns lifecycle events into state
 * strings and returns the result of show. Each state is sent as an "ELanviTecCallbackChanged"
 * Unity message from a coroutine on AppScopes.scope.
 */
package com.lorrafen.lanvitec.unity

import com.lorrafen.unity.ActivityProvider
import com.lorrafen.unity.CoroutineSetup
import com.lorrafen.unity.UnityMessage
import gi.LanviTecListener
import kotlinx.coroutines.launch
import rewarded.RewardedLanviTecListener
import th.LanviTecSdk
import th.LanviTecSdkImpl
import coroutine.AppScopes

@Suppress("unused")
internal object LanviTecPlugin {

    /**
     * With lazy, LanviTecSdkImpl.instance is read on the first show call, not when the object
     * loads.
     */
    private val sdk: LanviTecSdk by lazy { LanviTecSdkImpl.instance }

    @JvmStatic
    fun LanviTecInit() = Unit

    @JvmStatic
    fun LanviTecShow(): Boolean {
        val interstitial = sdk.interstitial() ?: return false
        val activity = ActivityProvider.getActivity() ?: return false
        // Each call replaces the listener, so only the latest show's events are forwarded.
        interstitial.listener = object : LanviTecListener {
            override fun onClose() {
                sendCallback("closed")
            }

            override fun onShow() {
                sendCallback("shown")
            }
        }

        return interstitial.show(activity)
    }

    @JvmStatic
    fun LanviTecShowRewarded(): Boolean {
        val rewarded = sdk.rewarded() ?: return false
        val activity = ActivityProvider.getActivity() ?: return false
        rewarded.setListener(object : RewardedLanviTecListener {
            override fun onClose() {
                sendCallback("closed")
            }

            override fun onReward() {
                sendCallback("reward")
            }

            override fun onShow() {
                sendCallback("shown")
            }

        })
        return rewarded.show(activity)
    }

    /**
     * The message is sent asynchronously on CoroutineSetup.dispatcher. The state is "shown",
     * "closed" or "reward".
     */
    private fun sendCallback(state: String) {
        AppScopes.scope.launch(CoroutineSetup.dispatcher) {
            UnityMessage("ELanviTecCallbackChanged")
                .put("state", state)
                .send()
        }
    }
}
