/*
 * Pangle bid provider. createAdapter returns whatever the injected adapter factory's create()
 * gives.
 */
package pangle.banner

import bidadapter.BidAdapter

import bidprovider.BaseBidProvider

import bidproviderdi.BidProviderDi

class PangleBidder(dependencies: BidProviderDi) : BaseBidProvider(dependencies) {

    override fun createAdapter(): BidAdapter = di.adapterFactory().create()
}
