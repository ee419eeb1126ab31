package max

import applovin.AppLovinConfig
import applovin.MaxConfig
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import maxsdk.MaxSdkProvider
import networkcontext.AdNetworkContext
import networkcontext.NetworkAdapter

/**
 * Issues MAX ad requests, as the mediator (maxConfig) and as a post-bid network (applovinConfig);
 * the ads it loads report their states through the shared context, where the controllers listen.
 */
class AdRequestFactory(
    maxConfig: MaxConfig,
    applovinConfig: AppLovinConfig,
    private val sdkProvider: MaxSdkProvider,
    context: AdNetworkContext
) : NetworkAdapter<AppLovinConfig>(AdNetwork.AppLovin, applovinConfig, context) {

    @Volatile
    var maxConfig: MaxConfig = maxConfig
        private set

    fun updateConfig(maxConfig: MaxConfig, applovinConfig: AppLovinConfig) {
        this.maxConfig = maxConfig
        updateConfig(applovinConfig)
    }

    /** The format's controller hears its MAX ads' states. */
    fun listen(adType: AdType, listener: (Int) -> Unit) = context.listen(adType, listener)
}
