/*
 * The presenter reaches its parts through nested getters, for example the tracker through
 * core.components. Several parts are typed Any, so the interface does not fix their types.
 */
package prodeps

import core.AppTracker

/** What the Pro screen's presenter is built from. */
interface ProDependencies {
    val core: Core
    val appSetIdChecker: Any
    val imageLoader: Any

    interface Core {
        val components: Components
        val rewardManager: Any
    }

    interface Components {
        val appTracker: AppTracker
        val billingInfoProvider: Any
        val premiumChecker: Any
    }
}
