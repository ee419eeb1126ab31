/*
 * Implements a single-argument function with nine bodies picked by kind. The bodies create Room's
 * open helper through reflection, record an ads init failure, recover from a LAT refresh error,
 * report whether GDPR consent is missing, mark the consent initial check as passed, refresh ids,
 * rebuild and republish an event, update the event-info config, and parse a config HTTP response.
 * Kinds 0 to 7 match exactly; any other kind parses the response.
 */
package androidx.room

import adslog.AdsLog
import analyticslog.AnalyticsLog
import android.os.Bundle
import com.lorrafen.ads.AdsCore
import com.lorrafen.analytics.event.CustomEvent
import com.lorrafen.analytics.event.TrackedEvent
import configparse.ConfigResponseParser
import consent.ConsentInitializer
import consentlog.ConsentLog
import app.sync2.SyncManager
import analytics.config.EventInfoConfigLoader
import eventpipeline.EventPipeline
import identity.IdRefresher
import java.util.logging.Level
import kotlinx.coroutines.launch
import lat.LatProviderImpl
import okhttp3.Response
import reporting.EventReporter
import app.coroutines.scopes.CoroutineScopes
import tracking.EventTracker

class k_2(target: Any?, kind: Int) : (Any?) -> Any? {

    // Selects which body invoke runs.
    @JvmField
    val a: Int = kind

    @JvmField
    val b: Any? = target

    override fun invoke(o: Any?): Any? {
        return when (a) {
            // Room's open-helper factory: the database's own (protected) createOpenHelper.
            0 -> RoomDatabase::class.java.getDeclaredMethod("createOpenHelper", DatabaseConfiguration::class.java).apply { isAccessible = true }.invoke(b, o as DatabaseConfiguration)
            1 -> {
                val error = o as Throwable
                val log = AdsLog.log
                if (log.isEnabled) {
                    log.logger.log(Level.SEVERE, android.support.v4.media.f.b("AdsManager init error: ", error.message), error)
                }
                val adsCore = b as AdsCore
                // Reading the lazy value makes sure analytics exists before the failure event is
                // sent.
                adsCore.analyticsLazy.value
                EventTracker.send(CustomEvent("ad_module_init_failed", Bundle()))
                EventReporter.logException(error)
                // State 3 marks a failed init, apart from the 1 and 2 set when init completes.
                adsCore.initState = 3
                Unit
            }
            2 -> {
                val error = o as Throwable
                val log = ConsentLog.log
                if (log.isEnabled) {
                    log.logger.log(Level.WARNING, android.support.v4.media.f.b("[LatProvider] Error on LAT refresh: ", error.message))
                }
                val provider = b as LatProviderImpl
                // The current state is re-emitted on the IO scope so observers still get a value
                // after the failure; the refreshing flag is cleared right away, without waiting
                // for that coroutine.
                CoroutineScopes.ioScope.launch {
                    provider.emitCurrentState()
                }
                provider.refreshing.set(false)
                Unit
            }
            // The result is true while GDPR consent is not accepted.
            3 -> !(b as SyncManager).consent.gdpr.isAccepted()
            4 -> {
                val log = ConsentLog.log
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "[ConsentManager] initial check passed")
                }
                (b as ConsentInitializer).settings.initialCheckPassed().set(true)
                Unit
            }
            5 -> {
                (b as IdRefresher).refresh()
                Unit
            }
            6 -> {
                val trackedEvent = o as TrackedEvent
                val name = trackedEvent.event.name
                val original = trackedEvent.event
                val data = original.data
                // The rebuilt event keeps the name and data but takes whatever timestamp
                // CustomEvent gives it, and the log line compares that with the original's.
                val fixedEvent = CustomEvent(name, data)
                val log = AnalyticsLog.log
                if (log.isEnabled) {
                    log.logger.log(Level.FINE, "fix " + original.name + " timestamp: " + original.timestamp + " -> " + fixedEvent.timestamp)
                }
                val events = (b as EventPipeline).events
                val eventInfo = trackedEvent.info
                // The original event info is carried onto the republished event.
                events.publish(TrackedEvent(fixedEvent, eventInfo))
                Unit
            }
            7 -> {
                val value = o as String?
                (b as EventInfoConfigLoader).update(value!!, false)
                Unit
            }
            else -> {
                val parser = b as ConfigResponseParser
                val response = o as Response
                // use closes the response after parsing, even when parse throws.
                response.use { parser.parse(it) }
            }
        }
    }
}
