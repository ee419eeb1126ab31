package app.consent

import eg.ConsentLog
import ex.c1
import ex.j
import ex.i
import java.util.concurrent.TimeUnit
import java.util.logging.Level

/**
 * Each upstream value triggers a region update bounded by a timeout, then emits the resolved
 * consent step downstream.
 */
class TimeoutRegionFlow(
    val upstream: c1<Any?>,
    val manager: ConsentManagerImpl,
) : i<ConsentStep> {
    override suspend fun collect(collector: j<ConsentStep>) {
        val timeoutCollector = TimeoutRegionCollector(
            collector = collector,
            manager = manager,
        )
        upstream.collect(timeoutCollector)
    }

    class TimeoutRegionCollector(
        val collector: j<ConsentStep>,
        val manager: ConsentManagerImpl,
    ) : j<Any?> {
        override suspend fun emit(value: Any?) {
            val log = ConsentLog
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "[ConsentManager] try update region with timeout=1000ms")
            }
            // waits for the region update, giving up silently after a second
            val detection = manager.regionManager.detectRegion().i(1000L, TimeUnit.MILLISECONDS)
            val regionUpdate = iv.i(iv.g(nv.g(detection) { manager.updateIdentificationIds() }))
            ix.c_2.a(regionUpdate)
            // The step goes to resultSubject before the collector gets it, so subject observers
            // never see it later than downstream.
            manager.resolveNextStep()
                .also(manager.resultSubject::b)
                .also { collector.emit(it) }
        }
    }
}
