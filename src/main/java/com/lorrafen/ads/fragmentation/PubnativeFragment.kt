/*
 * Adapts the HyBid SDK for testing only: the flag goes straight to HyBid.setTestMode, and this
 * class overrides no consent consumer.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import net.pubnative.lite.sdk.HyBid

@Keep
internal class PubnativeFragment(context: Context) :
    BaseAdNetworkFragment(adNetwork = AdNetwork.PubNative, context = context) {

    override val enableTesting: (Boolean) -> Unit = {
        applyTestMode(it)
    }

    companion object {

        private fun applyTestMode(enabled: Boolean) {
            HyBid.setTestMode(enabled)
        }
    }
}
