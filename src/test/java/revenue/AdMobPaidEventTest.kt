/*
 * Checks that the banner, interstitial and rewarded paid-event listeners, used here as BannerPaid,
 * InterstitialPaid and RewardedPaid, turn an AdValue into an AdValueInfo and pass it to the
 * matching AdValueListener callback.
 */
package revenue

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.lorrafen.ads.AdNetwork
import org.junit.Assert.assertEquals
import org.junit.Test
import com.applovin.mediation.adapters.j as InterstitialPaid
import com.google.android.exoplayer2.analytics.e as BannerPaid
import com.google.android.exoplayer2.analytics.j as RewardedPaid

class AdMobPaidEventTest {

    @Test
    fun paidEventsReachTheRevenueCallbacks() {
        val got = mutableListOf<Pair<String, AdValueInfo>>()
        val listener = object : AdValueListener {
            override fun onAdValue(info: AdValueInfo) { got += "interstitial" to info }
            override fun onBannerRevenue(info: AdValueInfo) { got += "banner" to info }
            override fun onRewardedRevenue(info: AdValueInfo) { got += "rewarded" to info }
        }
        val response = ResponseInfo(AdapterResponseInfo("AdMob Network", "inst1"))
        // AdValue amounts are in micros: 1_250_000 becomes 1.25, 1_500_000 becomes 1.5 and
        // 2_500_000 becomes 2.5.
        BannerPaid(0, AdView(response), listener).onPaidEvent(AdValue(1_250_000))
        // A banner whose ResponseInfo has no adapter info must report nothing, which is why the
        // expected list holds only one banner entry.
        BannerPaid(0, AdView(ResponseInfo(null)), listener).onPaidEvent(AdValue(1))
        InterstitialPaid(InterstitialAd(response), listener).onPaidEvent(AdValue(1_500_000))
        RewardedPaid(0, RewardedAd(response), listener).onPaidEvent(AdValue(2_500_000))
        // Every expected value is tagged AdMobMediation, with the adapter name and instance taken
        // from the response.
        val info = { v: Double -> AdValueInfo(AdNetwork.AdMobMediation, v, "AdMob Network", "inst1") }
        assertEquals(
            listOf("banner" to info(1.25), "interstitial" to info(1.5), "rewarded" to info(2.5)),
            got
        )
    }
}
