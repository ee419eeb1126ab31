/*
 * Serves two unrelated callbacks through three untyped fields whose meaning depends on the caller.
 * For billing, emitter is a MaybeEmitter and data holds the AcknowledgePurchaseParams, and
 * onBillingResult settles the emitter. For analytics, the fields hold event time, load info and
 * media data, and invoke forwards them together with a listener to DefaultAnalyticsCollector.
 * Calling a method that does not match the field types throws ClassCastException.
 */
package commerce

import com.android.billingclient.api.AcknowledgePurchaseParams as AcknowledgeParams
import billing3.BillingException
import io.reactivex.MaybeEmitter
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.source.LoadEventInfo
import io.bidmachine.media3.exoplayer.source.MediaLoadData

class LoadEventDispatcher(

    val emitter: Any?,
    val source: Any?,
    val data: Any?

) : ListenerSet.Event<AnalyticsListener> {

    fun onBillingResult(billingResult: com.android.billingclient.api.BillingResult) {
        val billingEmitter = emitter as MaybeEmitter<String>
        // A disposed emitter has no subscriber left, so the billing result is dropped without
        // emitting anything.
        if (billingEmitter.isDisposed) {
            return
        }

        val retCode = billingResult.responseCode
        // 0 is the billing library's success code.
        if (retCode == BillingException.SUCCESS_CODE) {
            billingEmitter.onSuccess((data as AcknowledgeParams).purchaseToken)
            billingEmitter.onComplete()
        }
        else {
            // Any non-success code is turned into the exception that BillingException.fromCode
            // maps it to, and is delivered through onError.
            billingEmitter.onError(
                BillingException
                    .fromCode(retCode)
            )
        }
    }

    override fun invoke(listener: AnalyticsListener) {
        DefaultAnalyticsCollector.j0(
            emitter as AnalyticsListener.EventTime,
            source as LoadEventInfo,
            data as MediaLoadData,
            listener,
        )
    }
}
