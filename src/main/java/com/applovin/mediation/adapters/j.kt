/*
 * Acts as the callback for several listener interfaces using two untyped slots, `a` and `b`. There
 * is no selector, so each callback reads the slots as its own types, and a mismatch throws
 * ClassCastException. `apply` turns an incoming string into a support request configuration. That
 * configuration carries five custom fields built here (the string, device model, app version,
 * locale and network type), followed by any caller-supplied fields from `b`. `onPaidEvent`
 * converts an ad's paid value from micros to whole units and reports it along with the ad source's
 * name and instance id.
 */
package com.applovin.mediation.adapters

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.lorrafen.ads.AdNetwork
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.InLine
import com.smaato.sdk.video.vast.parser.InLineParser
import com.smaato.sdk.video.vast.parser.ParseResult
import io.reactivex.functions.Function
import revenue.AdValueInfo
import revenue.AdValueListener
import java.util.Locale
import zendesk.support.CustomField
import zendesk.support.request.RequestConfiguration

class j(
    @JvmField val a: Any?,
    @JvmField val b: Any?
) : OnUserEarnedRewardListener, Function<String, Any>,
    ListenerSet.Event<Any>, NonNullConsumer<ParseResult<*>>, OnPaidEventListener {

    override fun accept(result: ParseResult<*>) {
        // `a` must be an InLine.Builder and `b` a List for this callback.
        InLineParser.k(a as InLine.Builder, b as List<*>, result)
    }

    // Builds the support request configuration with device, app and network details.
    override fun apply(value: String): Any {
        // `a` must be an AppCompatActivity here, and it is used only as a Context.
        val context: Context = a as AppCompatActivity
        val list = ArrayList<CustomField>()
        // The first field carries the string this function receives. The numeric ids are passed
        // exactly as written.
        list.add(CustomField(360000890111L, value))
        list.add(CustomField(360000836112L, Build.MODEL))
        // versionName can itself be null. If the package lookup fails, an empty string is used
        // instead and the stack trace is printed.
        val versionName: String? = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        list.add(CustomField(360000890271L, versionName))
        // Uses the locale's toString form, for example "en_US".
        list.add(CustomField(360000836132L, Locale.getDefault().toString()))
        // The cast is nullable, so a missing service yields "none" instead of throwing.
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
        val networkType: String = if (connectivityManager != null) {
            // Wi-Fi is checked first, so when both Wi-Fi and mobile are up, the result is "wifi".
            // A connected mobile network is always reported as "3g", whatever its generation.
            val wifiInfo = connectivityManager.getNetworkInfo(1)
            if (wifiInfo != null && wifiInfo.isConnectedOrConnecting) {
                "wifi"
            } else {
                val mobileInfo = connectivityManager.getNetworkInfo(0)
                if (mobileInfo != null && mobileInfo.isConnectedOrConnecting) {
                    "3g"
                } else {
                    "none"
                }
            }
        } else {
            "none"
        }
        list.add(CustomField(360000890431L, networkType))
        @Suppress("UNCHECKED_CAST")
        list.addAll(b as ArrayList<CustomField>)
        return RequestConfiguration.Builder()
            .withCustomFields(list)
            .config()
    }

    override fun invoke(listener: Any) {
        (listener as AnalyticsListener).onVideoSizeChanged(
            a as AnalyticsListener.EventTime,
            b as VideoSize
        )
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Passes the adapter, the string in `b` and the reward to the adapter's static handler.
        GoogleMediationAdapter.a(
            a as GoogleMediationAdapter, b as String, rewardItem
        )
    }

    override fun onPaidEvent(adValue: AdValue) {
        val loadedAdapterResponseInfo = (a as InterstitialAd).responseInfo.loadedAdapterResponseInfo
        // If no loaded adapter info is available, the paid event is dropped silently.
        if (loadedAdapterResponseInfo != null) {
            // valueMicros is divided by 1,000,000.0, so 1,500,000 micros becomes 1.5. The network
            // is always tagged as AdMob mediation.
            val adValueInfo = AdValueInfo(
                AdNetwork.AdMobMediation,
                adValue.valueMicros / 1000000.0,
                loadedAdapterResponseInfo.adSourceName,
                loadedAdapterResponseInfo.adSourceInstanceId
            )
            (b as AdValueListener).onAdValue(adValueInfo)
        }
    }
}
