// Stand-in for an ad SDK's config-state factory (see ConfigSource); it builds nothing here.
package configsource

import kotlinx.coroutines.CoroutineScope

object ConfigStateFactory {
    fun create(config: Any?, scope: CoroutineScope, diffConfigId: String?, callback: Any): Any? = null
}
