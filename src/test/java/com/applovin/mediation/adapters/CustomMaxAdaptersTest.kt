/*
 * Checks that AppLovin's SDK builds each custom mediation adapter from its class name and that
 * each adapter reports its AdNetwork. It then calls their load and destroy methods from a worker
 * thread. No call is recorded while the worker runs; only after the main looper idles do the calls
 * appear in each adapter's calls list, in the order they were made. This shows the adapters move
 * every call onto the main thread.
 */
package com.applovin.mediation.adapters

import android.os.Looper
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinSdk
import com.lorrafen.ads.AdNetwork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomMaxAdaptersTest {

    @Test
    fun maxCreatesTheCustomAdaptersByNameAndTheirCallsRunOnTheMainThread() {
        val sdk = AppLovinSdk()
        val inMobi = sdk.createAdapter(InMobiMediationAdapterS::class.java.name) as MediationAdapterBase
        val mintegral = sdk.createAdapter(MintegralMediationAdapterS::class.java.name) as MediationAdapterBase
        assertEquals(AdNetwork.InMobiCustom, inMobi.adNetwork)
        assertEquals(AdNetwork.MintegralCustom, mintegral.adNetwork)
        // These three adapters are also loaded as banners, so they are paired with their expected
        // networks and checked in one pass.
        val withBanner = listOf(VungleMediationAdapterS::class.java to AdNetwork.VungleCustom,
            IronSourceMediationAdapterS::class.java to AdNetwork.IronSourceCustom,
            OguryPresageMediationAdapterS::class.java to AdNetwork.OguryCustom).map { (type, network) ->
            (sdk.createAdapter(type.name) as MediationAdapterBase).also { assertEquals(network, it.adNetwork) }
        }
        val smaato = sdk.createAdapter(SmaatoMediationAdapterS::class.java.name) as MediationAdapterBase
        assertEquals(AdNetwork.SmaatoCustom, smaato.adNetwork)
        val byteDance = sdk.createAdapter(ByteDanceMediationAdapterS::class.java.name) as MediationAdapterBase
        assertEquals(AdNetwork.TikTokCustom, byteDance.adNetwork)
        val digitalTurbine = sdk.createAdapter(DigitalTurbineMediationAdapterS::class.java.name) as MediationAdapterBase
        assertEquals(AdNetwork.InneractiveCustom, digitalTurbine.adNetwork)

        val worker = Thread {
            inMobi.loadAdViewAd(null, MaxAdFormat.BANNER, null, null)
            inMobi.onDestroy()
            mintegral.loadAdViewAd(null, MaxAdFormat.BANNER, null, null)
            mintegral.loadInterstitialAd(null, null, null)
            mintegral.loadRewardedAd(null, null, null)
            mintegral.onDestroy()
            withBanner.forEach {
                it.loadAdViewAd(null, MaxAdFormat.BANNER, null, null)
                it.onDestroy()
            }
            smaato.onDestroy()
            byteDance.onDestroy()
            digitalTurbine.onDestroy()
        }
        worker.start()
        // join makes sure every call has been issued before the check, so empty calls lists show
        // that none of them ran on the worker.
        worker.join()
        assertTrue((withBanner + inMobi + mintegral + smaato + byteDance + digitalTurbine).all { it.calls.isEmpty() })
        // Idling the main looper runs the calls the adapters posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loadAdViewAd", "onDestroy"), inMobi.calls)
        assertEquals(
            listOf("loadAdViewAd", "loadInterstitialAd", "loadRewardedAd", "onDestroy"),
            mintegral.calls
        )
        withBanner.forEach { assertEquals(listOf("loadAdViewAd", "onDestroy"), it.calls) }
        // The Smaato, ByteDance and DigitalTurbine adapters were only destroyed, so onDestroy is
        // their only recorded call.
        listOf(smaato, byteDance, digitalTurbine).forEach { assertEquals(listOf("onDestroy"), it.calls) }
    }
}
