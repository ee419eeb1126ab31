/*
 * At construction, each consent adapter with a testing switch gets the testing config's flag;
 * adapters whose switch is null are skipped.
 */
package adload

import ads.consent.ConsentAdapter
import testing.TestingConfig

/**
 * The ad networks the ads load from: each is put in test mode, or out of it, as the testing config says.
 */
class AdLoadRegistry(testingConfig: TestingConfig, val fragments: List<ConsentAdapter>) {
    init {
        for (adapter in fragments) adapter.enableTesting?.invoke(testingConfig.isEnabled)
    }
}
