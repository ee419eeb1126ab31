/*
 * Bundles a bid provider's network with the factory whose create call makes its adapters.
 */
package bidproviderdi

import bidadapter.BidAdapter
import com.lorrafen.ads.AdNetwork

/**
 * What a bid provider is built with: its network and the factory of its adapters.
 */
class BidProviderDi(val network: AdNetwork, private val factory: AdapterFactory) {
    fun interface AdapterFactory {
        fun create(): BidAdapter
    }

    fun adapterFactory(): AdapterFactory = factory
}
