package billing

import acknowledge.FunctionPredicate
import app.billing.events.IndexedFunction
import androidx.compose.ui.graphics.colorspace.FilterAdapter
import androidx.constraintlayout.core.state.PredicateAdapter
import androidx.room.IndexedCallback
import androidx.room.ManagerCallback
import billinglog.BillingLog
import com.adjust.sdk.ReporterAction
import com.adjust.sdk.ReporterConsumer
import com.adjust.sdk.ReporterFilter
import com.applovin.impl.sdk.ad.FunctionAdapter
import com.lorrafen.unity.ConsumerAdapter
import com.google.android.datatransport.runtime.scheduling.jobscheduling.ZipperAdapter
import identification.IdentificationProvider
import identification.IdsCombiner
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
                .doOnNext(ConsumerAdapter(ManagerCallback(this, 2), 1))
                .subscribe(FunctionConsumer(ActionHandler(0), 0), CallbackConsumer(IndexedCallback(3), 0))
            disposables.add(clientSubscription)

            val reporter = connector.reporter
            val log = BillingLog.logger
            val level = Level.FINE
            if (log.isEnabled) {
                log.logger.log(level, "Call reportApi")
            }
            // LATEST keeps only the newest purchase list when the IO consumer lags behind;
            // onErrorComplete turns stream errors into completion.
            val reportCompletable = reporter.repository.purchases.observe()
                .filter(FunctionPredicate(IndexedFunction(5), 12))
                .map(FunctionAdapter(ActionHandler(4), 6))
                .filter(PredicateAdapter(IndexedCallback(6), 13))
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.computation())
                .filter(FilterAdapter(ReporterFilter(reporter, 8), 12))
                .observeOn(Schedulers.io())
                .doOnNext(ReporterConsumer(ReporterAction(reporter, 6), 4))
                .ignoreElements()
                .onErrorComplete()
                .doOnError(ReportErrorHandler())

            val ids = IdentificationProvider.getInstance()
            // firstOrError fails on an empty id stream, and any failed source fails the whole zip.
            val idsSingle = Single.zip(
                ids.loadIds(),
                ids.primaryIds.firstOrError(),
                ids.secondaryIds.firstOrError(),
                ZipperAdapter(IdsCombiner(), 11)
            )
            // Reporting subscribes only after the ids have loaded; a failed id load ends the chain
            // before reporting starts.
            disposables.add(
                idsSingle
                    .ignoreElement()
                    .doOnError(IdsErrorHandler())
                    .andThen(reportCompletable)
                    .subscribe()
            )
        }
    } else {
        // clear disposes everything added so far but keeps the container usable for a later 101.
        disposables.clear()
    }
}
