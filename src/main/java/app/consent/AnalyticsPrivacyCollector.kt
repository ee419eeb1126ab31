package app.consent

import kotlinx.coroutines.CoroutineScope

class AnalyticsPrivacyCollector(
    private val manager: ConsentManagerImpl
) {
    /**
     * The result comes solely from checkRegionConsent on the tracking status provider and region
     * source.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return checkRegionConsent(manager.trackingStatusProvider to manager.regionSource)
    }
}
