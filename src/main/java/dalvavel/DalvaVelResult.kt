/*
 * Lists the outcomes of one post-bid request: a loaded ad with its price, a failure naming its
 * network, or the Terminal marker.
 */
package dalvavel

import app.billing.events.Ad
import com.lorrafen.ads.AdNetwork
import pricing.Price

/**
 * What one post-bid request gives; [Terminal] ends a network's shared result stream.
 */
sealed class DalvaVelResult<out AdT : Ad> {

    class Loaded<AdT : Ad>(val ad: AdT, val price: Price) : DalvaVelResult<AdT>() {
        /**
         * Starts at zero. No code in this file changes it.
         */
        var reuseCount: Int = 0

        /**
         * Destroys the wrapped ad. The controller calls this on every loaded ad that did not win.
         */
        fun release() = ad.destroy()
    }

    data class Failed(val network: AdNetwork, val error: String) : DalvaVelResult<Nothing>()

    object Terminal : DalvaVelResult<Nothing>()
}
