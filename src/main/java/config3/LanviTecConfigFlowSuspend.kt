/*
 * Suspends until the config's initial job finishes, then emits one Unit.
 */
package config3

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.lanviTecConfigFlowSuspend(
    config: Config,
) {
    config.initJob.join()
    emit(Unit)
}
