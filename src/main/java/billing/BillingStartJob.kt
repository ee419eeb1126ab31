package billing

import billinglog.BillingLog
import identification.IdentificationProvider
import identification.IdsCombiner
import purchases.PurchaseRestorer
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import report.IdsErrorHandler
import report.ReportErrorHandler
import java.util.logging.Level

/**
 * Reacts to a session state: 100 clears all subscriptions, 101 starts the billing client
 * subscription and the purchase reporting.
 */
internal fun BillingManager.onSessionState(state: Int) {
    // States other than 100 and 101 are ignored.
    if (state != 100) {
        if (state == 101) {
            // Both subscriptions go into disposables so that state 100 can dispose them together.
            val clientSubscription = connector.clientProcessor
                .doOnNext { PurchaseRestorer(this).restore() }
                .subscribe({ ActionHandler(0)(it) }, {
                    if (BillingLog.logger.isEnabled) BillingLog.logger.logger.log(Level.WARNING, "clientFlowable init error")
                })
            disposables.add(clientSubscription)

            val reporter = connector.reporter
            val log = BillingLog.logger
            val level = Level.FINE
            if (log.isEnabled) {
                log.logger.log(level, "Call reportApi")
            }
            // LATEST keeps only the newest purchase list when the IO consumer lags behind;
            // stream errors are reported, then onErrorComplete turns them into completion.
            val reportCompletable = reporter.repository.purchases.observe()
                .filter { it.isNotEmpty() }
                // Entries the report server took in this session (ReportCallback) go no more.
                .map { (ActionHandler(4)(it) as List<*>).filterNot(reporter.reported::contains) }
                .filter { it.isNotEmpty() }
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.computation())
                // com.adjust.sdk.h kind 8 (ReporterFilter): sends only while the network is up.
                .filter { com.adjust.sdk.h(reporter, 8)(it) as Boolean }
                .observeOn(Schedulers.io())
                // com.adjust.sdk.j kind 6 (ReporterAction): the report.
                .doOnNext { com.adjust.sdk.j(reporter, 6)(it) }
                .ignoreElements()
                .doOnError(ReportErrorHandler())
                .onErrorComplete()

            val ids = IdentificationProvider.getInstance()
            // firstOrError fails on an empty id stream, and any failed source fails the whole zip.
            val idsSingle = Single.zip(
                ids.loadIds(),
                ids.primaryIds.firstOrError(),
                ids.secondaryIds.firstOrError(),
                IdsCombiner()
            )
            // Reporting subscribes only after the ids have loaded; a failed id load ends the chain
            // before reporting starts; that error, logged by IdsErrorHandler, ends there.
            disposables.add(
                idsSingle
                    .ignoreElement()
                    .doOnError(IdsErrorHandler())
                    .andThen(reportCompletable)
                    .subscribe({}, {})
            )
        }
    } else {
        // clear disposes everything added so far but keeps the container usable for a later 101.
        disposables.clear()
    }
}
