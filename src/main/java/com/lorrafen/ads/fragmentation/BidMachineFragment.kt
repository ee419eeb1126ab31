/*
 * Switches BidMachine's global test mode from the testing toggle, through the companion's static
 * call.
 */
package com.lorrafen.ads.fragmentation

import ads.consent.FilterPredicate
import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import io.bidmachine.BidMachine

/** BidMachine's consent adapter: testing turns the SDK's test mode on. */
@Keep
internal class BidMachineFragment(context: Context) :
    BaseAdNetworkFragment(adNetwork = AdNetwork.BidMachine, context = context) {

    @Suppress("UNCHECKED_CAST")
    override val enableTesting = FilterPredicate(0) as (Boolean) -> Unit

    companion object {
        fun applyEnableTesting(enabled: Boolean?) {
            // Null counts as off: only an explicit true turns test mode on.
            BidMachine.setTestMode(enabled == true)
        }
    }
}
