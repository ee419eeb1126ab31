/*
 * Holds the consent configuration, whose state flow carries the current consent.
 */
package rf

import kotlinx.coroutines.flow.StateFlow

/** The consent configuration and its current state, read by ads.consent.RxHandler kind 4. */
class ConsentRepository(val config: Config) {
    class Config(val state: StateFlow<*>)
}
