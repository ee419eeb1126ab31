/*
 * Implements a single-argument function whose body is chosen by kind. Kind 0 ends a transaction on
 * Room's auto-closed database through reflection. Kind 1 delegates to the RenlaRix implementation,
 * and kind 2 sets AppLovin test mode. Kind 3 sends a tracked event to the GDPR, pre-terms or main
 * stream of the pipeline, based on its GDPR flag and the consent settings. Any other kind logs a
 * failure to delete all events.
 */
package androidx.room

import analyticslog.AnalyticsLog
import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorrafen.ads.fragmentation.ApplovinFragment
import com.lorrafen.analytics.event.TrackedEvent
import com.renlarix.sdk.RenlaRixImpl
import com.renlarix.sdk.exception.Either
import eventpipeline.EventPipeline
import registration.EventRegistration
import java.util.logging.Level
import kotlin.concurrent.withLock

class j(target: Any?, kind: Int) : (Any?) -> Any? {

    // Selects which body invoke runs.
    @JvmField
    val a: Int = kind

    @JvmField
    val b: Any? = target

    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> {
                // Room's endTransaction on its auto-closed database (a private member).
                o as SupportSQLiteDatabase
                // The connection argument is only cast and never used; the call runs on the
                // database held in b.
                RoomDatabase::class.java.getDeclaredMethod("internalEndTransaction").apply { isAccessible = true }.invoke(b)
                Unit
            }
            1 -> RenlaRixImpl.a(b as RenlaRixImpl, o as Either<*, *>)
            2 -> {
                val enabled = o as Boolean
                ApplovinFragment.applyTestMode(b as Context, enabled)
            }
            3 -> {
                val event = o as TrackedEvent
                val isGdprEvent = event.info.gdpr
                val pipeline = b as EventPipeline
                // GDPR events are handled under the pipeline lock, so the skip check and the
                // publish happen together.
                if (isGdprEvent) {
                    pipeline.lock.withLock {
                        // While GDPR processing is to be skipped, the event is only logged as a
                        // warning; it is neither published nor queued.
                        if (pipeline.shouldSkipGdpr()) {
                            val log = AnalyticsLog.log
                            if (log.isEnabled) {
                                log.logger.log(Level.WARNING, "Processed event gdpr skipped: ${event}.\nWaiting terms accept")
                            }
                        } else {
                            val log = AnalyticsLog.log
                            if (log.isEnabled) {
                                val logger = log.logger
                                // shouldSkipGdpr is called again just for the log line, still
                                // under the lock.
                                val skipGdpr = pipeline.shouldSkipGdpr()
                                logger.log(Level.FINE, "Processed event gdpr: ${event}.\nSkip gdpr: $skipGdpr")
                            }
                            pipeline.gdprEvents.publish(event)
                        }
                    }
                } else {
                    val settings = pipeline.preConsentSettings
                    // Non-GDPR events go to the pre-terms stream only while pre-terms is enabled
                    // and terms are not yet accepted; otherwise they go to the main stream.
                    if (settings.isPreTermsEnabled() && !settings.isTermsAccepted()) {
                        val log = AnalyticsLog.log
                        if (log.isEnabled) {
                            log.logger.log(Level.FINE, "Processed event pre-terms: $event")
                        }
                        val preTermsEvents = pipeline.preTermsEvents
                        // When no pre-terms stream exists, the event is dropped.
                        if (preTermsEvents != null) {
                            preTermsEvents.publish(event)
                        }
                    } else {
                        val log = AnalyticsLog.log
                        if (log.isEnabled) {
                            log.logger.log(Level.FINE, "Processed event: $event")
                        }
                        pipeline.events.publish(event)
                    }
                }
                Unit
            }
            else -> {
                val error = o as Throwable
                val log = (b as EventRegistration).logger
                if (log.isEnabled) {
                    // The error is logged at SEVERE only if that logger is enabled, and it is not
                    // rethrown.
                    log.logger.log(Level.SEVERE, android.support.v4.media.f.b("[REG] Error on delete all events: ", error.message))
                }
                Unit
            }
        }
    }
}
