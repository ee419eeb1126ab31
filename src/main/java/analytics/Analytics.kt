/*
 * Builds the analytics pipeline once per process and routes each event through it. Construction
 * creates the settings, the event config loader, a Room event store behind a counting DAO, the ETS
 * sender over that store, the Facebook provider and the ANR controller. Init starts the providers,
 * replays a saved session-end event and fetches the server event config. send waits until the
 * config is applied. dispatch then looks the event up: providers named in its config receive it
 * through BatchEventRouter, and if "ets" is named, the event is stored as an EventModel carrying
 * the global params and sent at once when marked immediate.
 */
package analytics

import analytics.config.EventInfoConfigLoader
import ads.consent.RxHandler
import app.utils.getAppId
import analytics.events.EventCountTracker
import analytics.events.EventCountingDao
import analytics.events.EventDao
import analytics.events.EventDatabase
import analytics.facebook.FacebookAnalyticsProvider
import android.app.Application
import android.content.Context
import app.analytics.predict.LoadFileAction
import app.analytics.predict.PredictedEventTracker
import app.analytics.predict.SaveEventAction
import com.lorrafen.analytics.event.CustomEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.common.CommonParams
import battery.BatteryMonitor
import app.device.DeviceParams
import app.reporting.AnrController
import app.reporting.AnrReporter
import app.reporting.BatchEventRouter
import coroutine.AppScopes
import androidx.room.Room
import com.google.gson.JsonObject
import com.lorrafen.analytics.event.Event
import com.lorrafen.analytics.event.TrackedEvent
import etscontroller.EtsController
import app.network.ServerSettings
import kotlinx.coroutines.rx2.asObservable
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.logging.Level
import logging.AnalyticsLog
import model.EventModel
import providers.AnalyticsProvider
import reporting.EventReporter
import remoteconfig.RemoteConfig
import core.CoreApi
import session.SessionTracker
import settings.AnalyticsSettings
import sync.SyncDependencies

/**
 * The analytics module, built at start: the event config, the providers, and the event store with
 * its batch sender. Each event goes where its config says: to the providers it names and, for
 * "ets", to the store.
 */
class Analytics(context: Context) {
    private val predictedEvents = PredictedEventTracker(context.applicationContext as Application)
    val settings = AnalyticsSettings(context)
    val sessionTracker: SessionTracker = CoreApi.getInstance().getSessionTracker()
    val eventInfo = EventInfoConfigLoader(context, sessionTracker, object : SyncDependencies {},
        settings, RemoteConfig())
    /**
     * The database file is named "events". The counting DAO, the tracker and the ETS controller
     * below all work on this one database.
     */
    private val db = Room.databaseBuilder(context, EventDatabase::class.java, "events").build()
    private val tracker = EventCountTracker(db.eventDao())
    /**
     * The tracker is built on the raw DAO and is shared with both this counting wrapper and the
     * ETS controller, so all three see the same counts.
     */
    val events: EventDao = EventCountingDao(db.eventDao(), tracker)
    /** The ETS sending of the stored events; ModuleStarter hands it the ETS consent. */
    val ets = EtsController("${ServerSettings.baseUrl}events", null, events, tracker, sessionTracker.observeState().asObservable())
    val providers: List<AnalyticsProvider> = listOf(FacebookAnalyticsProvider(context))
    val anrController = AnrController(context, AnrReporter(CommonParams(context), DeviceParams(context, BatteryMonitor(context)), sessionTracker))

    init {
        // Every provider is initialized before the reporter flags are switched on and before any
        // event can be dispatched to it.
        providers.forEach { it.initialize() }
        EventReporter.initialized.set(true)
        EventReporter.enabled.set(true)
        // A session-end event saved before the app was closed is sent once the event config is in.
        AppScopes.scope.launch {
            // Polls every 50 ms, for up to 10 s, until the event config holds at least one event
            // name. On timeout it carries on and still sends the saved event.
            withTimeoutOrNull(10_000) { while (eventInfo.filterEventNames { true }.isEmpty()) delay(50) }
            // When no event was saved, the action yields null and nothing is sent. clear runs in
            // either case.
            LoadFileAction(predictedEvents)()?.send()
            predictedEvents.clear()
        }
        // Runs in the app-wide scope, so the ANR controller lives as long as that scope rather
        // than any screen.
        anrController.start(AppScopes.scope)
        // The event config from the server replaces the bundled one (merged group RxHandler kind 5); a 304 leaves it.
        (RxHandler(eventInfo, 5)(context.getAppId()) as Completable).subscribe()
    }

    /** Sends [event] once the first event config is applied (EventInfoConfigLoader.configApplied). */
    fun send(event: Event) {
        // Each call adds its own subscription, and dispatch runs when configApplied emits. An
        // event sent before the config arrives therefore waits instead of being looked up against
        // no config.
        eventInfo.configApplied.subscribe { dispatch(event) }
    }

    private fun dispatch(event: Event) {
        // An event whose name has no config entry is only logged at FINE and goes nowhere else.
        val info = eventInfo.eventInfo(event.name)
            ?: return log(Level.FINE, "${event.name} not in the event config")
        // Each provider takes it through the tracked-event send (a revenue event as revenue).
        providers.filter { it.isEnabled && it.name in info.providers }.forEach { BatchEventRouter(it, 2)(TrackedEvent(event, info)) }
        // Providers got the event above only when enabled and named in its config. "ets" is not a
        // provider object; naming it routes the event to the local store instead.
        if ("ets" in info.providers) {
            val params = JsonObject()
            // Each value is added in its toString form, and a missing one is added as JSON null.
            event.data.keySet().forEach { params.addProperty(it, event.data.get(it)?.toString()) }
            // Global params only fill keys the event lacks. For example, an event carrying its own
            // "mediator" keeps that value over the global one.
            globalParams.forEach { (key, value) -> if (!params.has(key)) params.addProperty(key, value) }
            // All params are stored as one JSON string, and the row keeps the config's immediate
            // flag.
            val model = EventModel(0, event.name, params.toString(), event.timestamp, info.immediate)
            // The insert runs on the IO scheduler, off the caller's thread. For an immediate
            // event, the insert's result goes straight to ets.sendImmediate. A failed insert or
            // send is logged as SEVERE, not thrown.
            Completable.fromAction { events.insert(model).let { if (info.immediate) ets.sendImmediate(it) } }.subscribeOn(Schedulers.io())
                .subscribe({}, { log(Level.SEVERE, "store ${event.name}: $it") })
        }
    }

    /** Saves the session-end event, to be sent at the next start if the app is closed before. */
    fun predictSessionEnd(event: CustomEvent) = AppScopes.scope.launch { SaveEventAction(event, predictedEvents)() }

    private fun log(level: Level, message: String) {
        if (AnalyticsLog.isEnabled) AnalyticsLog.logger.log(level, "[Analytics] $message")
    }

    companion object {
        /**
         * Volatile so that an instance set on one thread is seen by EventDispatcher and
         * DefaultAnalytics on other threads.
         */
        @Volatile
        var instance: Analytics? = null

        fun start(context: Context) {
            // Only the first call builds the module; later calls keep the existing instance.
            if (instance == null) instance = Analytics(context)
        }

        /** Params every stored event carries, such as the ads' mediator. */
        val globalParams = java.util.concurrent.ConcurrentHashMap<String, String>()

        /**
         * putParam may run on any thread while dispatch reads the map, which is why globalParams
         * is a concurrent map. A repeated key replaces the old value, and only events dispatched
         * afterwards carry it.
         */
        fun putParam(key: String, value: String) {
            globalParams[key] = value
        }
    }
}
