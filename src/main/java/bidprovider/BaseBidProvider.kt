/*
 * Serves a network's bid adapters, taking both the network and adapter creation from the
 * provider's dependencies.
 */
package bidprovider

import bidadapter.BidAdapter
import bidproviderdi.BidProviderDi
import com.lorrafen.ads.AdNetwork

/**
 * A network's bids, through adapters it creates.
 */
abstract class BaseBidProvider(val di: BidProviderDi) {
    val network: AdNetwork get() = di.network

    abstract fun createAdapter(): BidAdapter
}
