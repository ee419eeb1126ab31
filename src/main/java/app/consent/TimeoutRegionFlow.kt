/*
 * Turns each upstream value into a consent step. The collector waits up to one second for a region
 * detection and updates the identification IDs if one arrives. It then publishes resolveNextStep
 * to both the manager's resultSubject and the downstream collector. A timeout or detection error
 * is swallowed, so every upstream value still yields a step.
 */
package app.consent

import app.logging.ConsentLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.await
import java.util.concurrent.TimeUnit
import java.util.logging.Level

class TimeoutRegionFlow(
    val upstream: Flow<Any?>,
    val manager: ConsentManagerImpl,
) : Flow<ConsentStep> {
    override suspend fun collect(collector: FlowCollector<ConsentStep>) {
        upstream.collect(
            TimeoutRegionCollector(
                collector = collector,
                manager = manager,
            )
        )
    }

    class TimeoutRegionCollector(
        val collector: FlowCollector<ConsentStep>,
        val manager: ConsentManagerImpl,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val log = ConsentLog
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "[ConsentManager] try update region with timeout=1000ms")
            }
            // waits for the region update, giving up silently after a second
            val detection = manager.regionManager.detectRegion().timeout(1000L, TimeUnit.MILLISECONDS)
            val regionUpdate = detection.doOnSuccess { manager.updateIdentificationIds() }.ignoreElement().onErrorComplete()
            regionUpdate.await()
            // The step is computed after the wait, so it sees any region just detected. It reaches
            // resultSubject before the downstream collector.
            manager.resolveNextStep()
                .also(manager.resultSubject::onNext)
                .also { collector.emit(it) }
        }
    }
}
