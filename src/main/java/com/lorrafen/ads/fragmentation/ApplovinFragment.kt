/*
 * Turns AppLovin's verbose logging on or off from the testing switch, through the static
 * applyTestMode on the SDK instance for a context.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.applovin.sdk.AppLovinSdk
import com.lorrafen.ads.AdNetwork

/** AppLovin's consent adapter: testing turns the SDK's verbose logging on. */
@Keep
internal class ApplovinFragment(context: Context) :
    BaseAdNetworkFragment(adNetwork = AdNetwork.AppLovin, context = context) {

    /**
     * The lambda uses the adapter's context and builds a new callable on every call.
     */
    override val enableTesting: (Boolean) -> Unit = { androidx.room.j(context, 2)(it) }

    companion object {
        @JvmStatic
        fun applyTestMode(context: Context, enabled: Boolean) = AppLovinSdk.getInstance(context).settings.setVerboseLogging(enabled)
    }
}
