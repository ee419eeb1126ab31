/*
 * Sends every InMobi callback to InMobiRewardedListener once, in order, and checks which events
 * the LevelPlay rewarded listener receives. A no-fill failure maps to the no-fill error type with
 * code 1058 and the message followed by the status code in parentheses. Any other failure maps to
 * the internal error type. Eleven calls yield ten events, and the expected list fixes their order.
 */
package com.ironsource.adapters.custom.levelplayinmobi.listeners

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import org.junit.Assert.assertEquals
import org.junit.Test

class InMobiRewardedListenerTest {

    @Test
    fun eachInMobiEventReachesLevelPlay() {
        val events = mutableListOf<String>()
        val levelPlay = object : RewardedVideoAdListener {
            override fun onAdLoadSuccess() { events += "loaded" }
            override fun onAdLoadFailed(type: AdapterErrorType, errorCode: Int, errorMessage: String) {
                events += "failed $type $errorCode $errorMessage"
            }
            override fun onAdOpened() { events += "opened" }
            override fun onAdShowSuccess() { events += "shown" }
            override fun onAdShowFailed(errorCode: Int, errorMessage: String) { events += "showFailed" }
            override fun onAdClicked() { events += "clicked" }
            override fun onAdStarted() { events += "started" }
            override fun onAdRewarded() { events += "rewarded" }
            override fun onAdClosed() { events += "closed" }
        }
        val ad = InMobiInterstitial()
        val listener = InMobiRewardedListener(levelPlay, "p1")
        // Both failure kinds come before the successful load, so each mapping is checked on its
        // own.
        listener.onAdLoadFailed(ad, InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL, "none"))
        listener.onAdLoadFailed(ad, InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR, "x"))
        listener.onAdLoadSucceeded(ad, AdMetaInfo())
        listener.onAdWillDisplay(ad)
        listener.onAdImpression(ad)
        listener.onAdDisplayed(ad, AdMetaInfo())
        listener.onAdDisplayFailed(ad)
        listener.onAdClicked(ad, null)
        listener.onUserLeftApplication(ad)
        listener.onRewardsUnlocked(ad, null)
        listener.onAdDismissed(ad)
        // The internal-error entry carries a code and message this test does not pin, so it is cut
        // to its prefix before the comparison.
        assertEquals(
            listOf(
                "failed ADAPTER_ERROR_TYPE_NO_FILL 1058 none( NO_FILL )", "failed ADAPTER_ERROR_TYPE_INTERNAL",
                "loaded", "opened", "started", "shown", "showFailed", "clicked", "rewarded", "closed"
            ),
            events.map { if (it.startsWith("failed ADAPTER_ERROR_TYPE_INTERNAL")) "failed ADAPTER_ERROR_TYPE_INTERNAL" else it }
        )
    }
}
