/*
 * Forwards app events and daily revenue to the Facebook SDK and keeps its tracking flags and data
 * processing options in step with consent. initialize points the SDK at a configured domain and
 * starts it, then settles initSubject either from the SDK callback or with the thrown error.
 * onConsentChanged subscribes to initSubject, so options are applied only after initialization.
 * consentDisposable holds the latest such subscription.
 */
package analytics.facebook

import android.content.Context
import app.consent.ConsentState
import com.lorrafen.analytics.event.Event
import com.facebook.FacebookSdk
import com.lorrafen.find.word.games.R
import com.facebook.appevents.AppEventsLogger
import events.EventInfo
import events.RevenueEvent
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.math.BigDecimal
import java.util.Currency
import java.util.logging.Level
import logging.AnalyticsLog
import providers.AnalyticsEvent
import providers.AnalyticsProvider

internal class FacebookAnalyticsProvider(private val context: Context) :
    AnalyticsProvider(AnalyticsEvent.FACEBOOK, true) {

    /**
     * Created on first use, so no logger exists until an event is sent.
     */
    private val appEventsLogger: AppEventsLogger by lazy { AppEventsLogger.newLogger(context) }

    private var consentDisposable: Disposable? = null

    /**
     * Deletion here amounts to turning tracking off through disableTracking.
     */
    override suspend fun deleteAnalyticsData(context: Context) {
        if (AnalyticsLog.isEnabled) {
            AnalyticsLog.logger.log(Level.FINE, "$name: deleteAnalyticsData")
        }
        disableTracking()
    }

    /**
     * Base state changes first, then advertiser ID collection and automatic event logging are
     * switched off together; enableTracking mirrors this.
     */
    override fun disableTracking() {
        super.disableTracking()
        FacebookSdk.setAdvertiserIDCollectionEnabled(false)
        FacebookSdk.setAutoLogAppEventsEnabled(false)
    }

    override fun enableTracking() {
        super.enableTracking()
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
    }

    override fun initialize() {
        runCatching {
            // initSubject succeeds from the SDK callback. A synchronous exception fails it
            // instead, so pending consent updates receive the error.
            // The SDK's servers are a setting: graph.<facebook_domain>, this machine here.
            FacebookSdk.setFacebookDomain(context.getString(R.string.facebook_domain))
            FacebookSdk.sdkInitialize(context) { initSubject.onSuccess(Unit) }
            if (AnalyticsLog.isEnabled) {
                AnalyticsLog.logger.log(Level.FINE, "Initialize $name")
            }
        }.onFailure { error ->
            initSubject.onError(error)
            if (AnalyticsLog.isEnabled) {
                AnalyticsLog.logger.log(Level.SEVERE, "Initialize $name exception: $error")
            }
        }
    }

    override fun sendEvent(event: Event, eventInfo: EventInfo) {
        if (AnalyticsLog.isEnabled) {
            AnalyticsLog.logger.log(Level.FINE, "$name: sendEvent $event")
        }
        appEventsLogger.logEvent(event.name, event.data)
    }

    override fun sendRevenueEvent(event: RevenueEvent, eventInfo: EventInfo) {
        if (AnalyticsLog.isEnabled) {
            AnalyticsLog.logger.log(Level.FINE, "$name: sendRevenueEvent $event")
        }
        // Only DAILY_REVENUE events are logged, as purchases; other revenue types are dropped.
        // Currency.getInstance throws for a code that is not a known ISO currency.
        if (event.type == RevenueEvent.Type.DAILY_REVENUE) {
            appEventsLogger.logPurchase(
                BigDecimal.valueOf(event.revenue),
                Currency.getInstance(event.currency)
            )
        }
    }

    /**
     * Updates the data processing options once the SDK is initialized.
     */
    override fun onConsentChanged(consent: ConsentState) {
        // Returns early only when this service lacks consent and the provider was never
        // initialized. Once initialized, even a withdrawn consent is applied, so restrictions can
        // still be set.
        if (consent.serviceConsents()[service] != true &&
            initState.get() == AnalyticsProvider.State.NOT_INITIALIZED
        ) {
            return
        }
        // Disposes an earlier subscription that is still pending, so only the newest consent is
        // applied after initialization.
        consentDisposable?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
        // Arguments are the error logger, a handler that clears the field, and the updater, which
        // runs when initSubject succeeds, at once if it already has.
        consentDisposable = initSubject.subscribeBy(
            { error ->
                if (AnalyticsLog.isEnabled) {
                    AnalyticsLog.logger.log(Level.SEVERE, "$name: $error")
                }
            },
            { consentDisposable = null },
            ConsentDataProcessingUpdater(this, consent)
        )
    }
}
