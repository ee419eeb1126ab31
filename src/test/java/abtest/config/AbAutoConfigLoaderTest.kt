/*
 * Checks under Robolectric that the loader, reading through the provider built on the test
 * application, returns the bundled asset as TestConfig(3, emptyMap()).
 */
package abtest.config

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AbAutoConfigLoaderTest {

    @Test
    fun bundledAssetLoadsAsTestConfig() = runBlocking {
        val provider = AbAutoDistributorConfigProviderImpl(RuntimeEnvironment.getApplication())
        // The result is compared with TestConfig's equals, so both the number and the empty map
        // must match.
        assertEquals(TestConfig(3, emptyMap()), AbAutoConfigLoader(provider).loadConfig())
    }
}
