/*
 * This is the base of every analytics service: subclasses do the SDK work, while this class tracks
 * initialization through a MaybeSubject and gates each event on isEnabled and on the event config.
 * Success of initSubject moves initState to INITIALIZED, and an error goes to CallbackRouter kind
 * 3. handleEvent looks up the event's info by name and drops the event when there is no info or
 * when the info does not name this service.
 */
package providers

import analytics.Analytics
import android.content.Context
import app.reporting.CallbackRouter
import app.consent.ConsentState
import com.lorrafen.analytics.event.Event
import events.EventInfo
import events.RevenueEvent
import io.reactivex.subjects.MaybeSubject
import java.util.concurrent.atomic.AtomicReference

/**
 * An analytics service the events go to: [initSubject] succeeds once its SDK is initialized;
 * tracking is on while [isEnabled].
 */
abstract class AnalyticsProvider(val service: AnalyticsEvent, enabled: Boolean) {
    val name = service.serviceName
    val serviceName get() = name
    /**
     * A MaybeSubject signals only once, so any later success or error after the first is ignored.
     */
    val initSubject: MaybeSubject<Unit> = MaybeSubject.create()
    /** The init subject, as the service callbacks complete it. */
    val completion get() = initSubject
    val initState = AtomicReference(State.NOT_INITIALIZED)

    @Volatile
    var isEnabled = enabled
        /**
         * The setter is internal, so code outside this module switches tracking only through
         * enableTracking and disableTracking.
         */
        internal set

    enum class State { NOT_INITIALIZED, INITIALIZED }

    init {
        // The subscription is made in init, so initState turns INITIALIZED even if nothing else
        // subscribes before the SDK reports.
        initSubject.subscribe({ initState.set(State.INITIALIZED) }, { CallbackRouter(this, 3)(it) })
    }

    abstract fun initialize()

    abstract fun sendEvent(event: Event, eventInfo: EventInfo)

    abstract fun sendRevenueEvent(event: RevenueEvent, eventInfo: EventInfo)

    abstract fun onConsentChanged(consent: ConsentState)

    /** Sends [event] while tracking is on and the event config names this service for it. */
    fun handleEvent(event: Event) {
        // This returns early when there is no Analytics instance or when the event's name has no
        // config.
        val info = Analytics.instance?.eventInfo?.eventInfo(event.name) ?: return
        // For example, if info.providers holds only "ets", only the provider built with ETS sends
        // the event, and only while it is enabled.
        if (isEnabled && name in info.providers) sendEvent(event, info)
    }

    abstract suspend fun deleteAnalyticsData(context: Context)

    open fun enableTracking() {
        isEnabled = true
    }

    open fun disableTracking() {
        isEnabled = false
    }

    /** Tracking is off. */
    fun isBlocked() = !isEnabled

    /** The service's SDK has initialized. */
    val isStarted get() = initState.get() == State.INITIALIZED
}
