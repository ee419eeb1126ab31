/*
 * Collects the post-bid interstitial providers given at construction into the set that
 * DalvaVelProviders expects.
 */
package interstitialpostbid

import ads.interstitial.InterstitialProvider
import dalvavel.DalvaVelProviders
import interstitialcontroller.InterstitialRequestLogger
import networkcontext.NetworkInterstitialProvider

/** The interstitial post-bid's networks. */
internal class InterstitialDalvaVelAdapters(requestLogger: InterstitialRequestLogger, vararg providers: NetworkInterstitialProvider) :
    DalvaVelProviders<InterstitialProvider> {
    /**
     * toSet drops duplicate providers and keeps the order in which they were passed.
     */
    override val providers = providers.toSet<InterstitialProvider>()
}
