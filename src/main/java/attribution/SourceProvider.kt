/*
 * Turns the cache's stored attribution network into a shared stream of source results, nested
 * inside a tracker and a hub.
 */
package attribution

import coroutine.AppScopes
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.rx2.asFlow
import source.SourceResult
import source.Success

/**
 * The attribution source (the network the install is attributed to) as it becomes known: the
 * cached attribution network, and each new one stored.
 */
internal class SourceProvider(cache: AttributionCache) {

    class SourceTracker(val sourceFlow: SharedFlow<SourceResult>)

    class SourceHub(val tracker: SourceTracker)

    /**
     * Empty values are dropped and every other value becomes a Success. Sharing is eager with a
     * replay of one, so a collector that arrives late still gets the latest network.
     */
    val sourceHub = SourceHub(
        SourceTracker(
            cache.network.observe().asFlow()
                .filter { it.isNotEmpty() }
                .map<String, SourceResult> { Success(it) }
                .shareIn(AppScopes.scope, SharingStarted.Eagerly, 1)
        )
    )
}
