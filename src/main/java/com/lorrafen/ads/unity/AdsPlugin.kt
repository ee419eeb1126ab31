/*
 * Bridges Unity's ad calls to the ad controllers. AdsInit waits in the app scope for AdsCore's
 * module, then stores a manager built from its controllers in a field that every other entry point
 * reads. Until then each call does nothing, and calls that return a Boolean return false.
 * Interstitial and rewarded states are mapped to strings and forwarded as they change.
 */
package com.lorrafen.ads.unity

import admanager.AdsManagerImpl
import analytics.events.CountQueryFunction
import analytics.events.MultiActionFunction
import android.view.Gravity
import app.sync.CallbackFunction
import com.lorrafen.ads.AdsCore
import com.lorrafen.unity.ActivityProvider
import com.lorrafen.unity.JsonParams
import com.renlarix.sdk.StateFunction1
import com.renlarix.sdk.SwitchFunction1
import coroutine.AppScopes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Unity entry points for the ads, over one [AdsManagerImpl] made from the ad stack's controllers
 * once AdsCore has built it; until then, and when ads are off in the config, nothing shows. Params
 * are JSON: `{"placement":"level_end"}`, for the banner also `"position":"top"` (bottom otherwise).
 * These members are reached by name through JvmStatic entry points.
 */
@Suppress("unused")
internal object AdsPlugin {

    @Volatile
    private var manager: AdsManagerImpl? = null

    /** Once the stack is built: the manager, and the ads' states to Unity (EAInterstitialStateChanged, EARewardedStateChanged). */
    @JvmStatic
    fun AdsInit() {
        val core = AdsCore.instanceHolder.get()
        AppScopes.scope.launch {
            // Suspends until moduleReady emits its first value. A null adsModule after that leaves
            // the manager unset.
            core.moduleReady.first()
            val module = core.adsModule ?: return@launch
            // Each AdsInit call replaces the manager and subscribes to both state streams again.
            manager = AdsManagerImpl(module.bannerController, module.interstitialController, module.rewardedController)
            // The mapped value is cast to String. Any exception thrown inside map ends the stream
            // through its error callback, here MultiActionFunction(2).
            module.interstitialController.observeState().map { SwitchFunction1(4).invoke(it) as String }
                .subscribe({ StateFunction1(1).invoke(it) }, { MultiActionFunction(2).invoke(it) })
            // Unlike the interstitial stream, no error callback is given here.
            module.rewardedController.stateFlow().map { CountQueryFunction(4).invoke(it) as String }
                .subscribe { CallbackFunction(2).invoke(it) }
        }
    }

    /**
     * optString gives "" when "placement" is absent. Example: {"placement":"level_end"} gives
     * "level_end".
     */
    private fun placement(params: String?) = JsonParams.parse(params, "couldn't parse ads params").jsonObject.optString("placement")

    @JvmStatic
    fun AdsShowInterstitial(params: String?): Boolean {
        // With no current activity, nothing is shown and Unity gets false even if an ad is ready.
        val activity = ActivityProvider.getActivity() ?: return false
        // Comparing with true turns a null manager, or a null result, into false.
        return manager?.showInterstitial(activity, placement(params)) == true
    }

    @JvmStatic
    fun AdsIsInterstitialReady(params: String?): Boolean = manager?.isInterstitialReady(placement(params)) == true

    @JvmStatic
    fun AdsShowRewarded(params: String?): Boolean {
        val activity = ActivityProvider.getActivity() ?: return false
        return manager?.showRewarded(activity, placement(params)) == true
    }

    @JvmStatic
    fun AdsIsRewardedReady(params: String?): Boolean = manager?.isRewardedReady(placement(params)) == true

    @JvmStatic
    fun AdsShowBanner(params: String?) {
        // Unlike the other calls, the banner needs the parsed object twice, for placement and
        // position.
        val json = JsonParams.parse(params, "couldn't parse banner params").jsonObject
        val activity = ActivityProvider.getActivity() ?: return
        // The comparison is exact. Example: "top" gives Gravity.TOP, while "TOP", "center" or no
        // position give Gravity.BOTTOM.
        val position = if (json.optString("position") == "top") Gravity.TOP else Gravity.BOTTOM
        manager?.showBanner(activity, json.optString("placement"), position)
    }

    @JvmStatic
    fun AdsHideBanner() {
        manager?.hideBanner(false)
    }

    /** Ads on or off (off hides the banner and drops the ads not showing). */
    @JvmStatic
    fun AdsSetEnabled(enabled: Boolean) {
        manager?.onAdsEnabledChanged(enabled)
    }
}
