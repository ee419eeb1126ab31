/*
 * Gives the ad module its settings, state and cache by passing each call to the registry's
 * provider. The tracker is not looked up in the registry; it is always the DefaultAdTracker value.
 */
package ads.services

import ads.config.AdsConfig
import cache.AdCache
import provider.ServiceProvider
import registry.ServiceRegistry
import settings.AdSettings
import state.AdState
import tracking.AdTracker
import tracking.DefaultAdTracker

internal class AdServiceProvider(
    private val config: AdsConfig,
    private val services: ServiceRegistry
) : ServiceProvider {

    override fun settings(): AdSettings = services.provider.settings()
    override fun state(): AdState = services.provider.state()
    override fun tracker(): AdTracker = DefaultAdTracker
    override fun cache(): AdCache = services.provider.cache()
}
