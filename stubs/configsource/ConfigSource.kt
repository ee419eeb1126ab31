// Stand-in for an ad SDK's config source, which the merged lambda app.config.DelegatedTask kind 1
// reads; that SDK is not part of this build.
package configsource

import kotlinx.coroutines.CoroutineScope

interface ConfigSource {
    val scope: CoroutineScope
    fun getConfig(): Any?
    fun getDiffConfig(): DiffConfig?

    interface DiffConfig {
        fun getDiffConfigId(): String?
    }
}
