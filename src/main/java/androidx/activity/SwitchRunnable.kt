/*
 * A Runnable that chooses, by a type code fixed at construction, one of eighteen single actions to
 * run on the stored instance. Codes 0 to 16 each have their own branch, and every other code,
 * including negative ones, falls through to the MRAIDView branch. Each branch casts the instance
 * to the class it expects, so pairing a code with the wrong object throws ClassCastException when
 * the Runnable runs, not when it is built.
 */
package androidx.activity

import androidx.appcompat.widget.Toolbar

import com.amazon.device.ads.DTBAdMRAIDBannerController
import com.applovin.impl.a1_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.sdk.j
import com.inmobi.media.E0
import com.inmobi.media.J2
import com.inmobi.media.x0_2
import com.ironsource.fd_2
import com.ironsource.nu_2
import com.ironsource.y_2
import com.renlarix.sdk.RenlaRixRewardedAd
import com.moloco.sdk.acm.eventprocessing.k_2
import com.moloco.sdk.acm.eventprocessing.`k_2$a`
import com.smaato.sdk.core.locationaware.LocationAwareGdprImpl
import com.vungle.ads.internal.BannerAdImpl
import com.vungle.ads.internal.`BannerAdImpl$adPlayCallback$1`

import coroutines.Launcher

import io.bidmachine.media3.exoplayer.dash.DashMediaSource
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd

import libraryaccess.PrivateLambda

import net.pubnative.lite.sdk.mraid.MRAIDView

class SwitchRunnable(
    @JvmField val instance: Any?,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            // FullyDrawnReporter's report step, private in activity 1.9.3.
            0 -> PrivateLambda.run("androidx.activity.FullyDrawnReporter", "reportRunnable\$lambda\$2", null, instance as FullyDrawnReporter)
            1 -> (instance as Toolbar).collapseActionView()
            2 -> DTBAdMRAIDBannerController.n(instance as DTBAdMRAIDBannerController)
            3 -> a1_2.e(instance as a1_2)
            4 -> MaxAdViewImpl.i(instance as MaxAdViewImpl)
            5 -> j.i(instance as j)
            6 -> fd_2.J(instance as fd_2)
            7 -> nu_2.f(instance as nu_2)
            8 -> y_2.f(instance as y_2)
            9 -> RenlaRixRewardedAd.g(instance as RenlaRixRewardedAd)
            // This is the only branch that makes more than one call. It builds the task from the
            // processor with a null second argument, then hands it to Launcher.launch together
            // with the processor's d and the value 3.
            10 -> {
                val processor = instance as k_2
                val task = `k_2$a`(processor, null)
                Launcher.launch(processor.d, null, task, 3)
            }

            11 -> (instance as LocationAwareGdprImpl).checkConsentCountry()
            12 -> `BannerAdImpl$adPlayCallback$1`.c(instance as BannerAdImpl)
            13 -> DashMediaSource.b(instance as DashMediaSource)
            14 -> FullScreenAd.g(instance as FullScreenAd)
            15 -> J2.a(instance as J2)
            16 -> x0_2.a(instance as E0)
            else -> MRAIDView.i(instance as MRAIDView)
        }
    }

}
