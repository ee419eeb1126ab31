/*
 * Shows that a provider whose initialization throws turns itself off. The Facebook provider is
 * built on a context whose getResources throws, and it is enabled until initialize runs.
 */
package analytics

import android.content.ContextWrapper
import android.content.res.Resources
import analytics.facebook.FacebookAnalyticsProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProviderErrorTest {

    @Test
    fun aServiceThatFailsToInitializeStopsTracking() {
        // Any resource lookup during initialization throws IllegalStateException.
        val broken = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getResources(): Resources = throw IllegalStateException("no resources")
        }
        val provider = FacebookAnalyticsProvider(broken)
        assertTrue(provider.isEnabled)
        provider.initialize()
        // The failure during initialize switched tracking off instead of being thrown to the test.
        assertFalse(provider.isEnabled)
    }
}
