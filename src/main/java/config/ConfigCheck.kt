/*
 * Implementers expose a provider, and the provider returns a PoundConfig each time it is asked.
 */
package config

/** Checks the post-bid pound config its provider holds. */
interface ConfigCheck {
    val provider: PoundConfigProvider
}

/** Gives the current pound config. */
interface PoundConfigProvider {
    fun getConfig(): PoundConfig
}
