/*
 * Suspends until config is ready, through its update signal or its initial job, then emits one
 * Unit.
 */
package config3

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.asConfigFlowSuspend(
    useCache: Boolean,
    config: Config
) {
    if (useCache) {
        config.updateSignal.await()
    } else {
        config.initJob.join()
    }
    emit(Unit)
}
