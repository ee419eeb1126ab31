/*
 * Packs several unrelated handlers into one function and picks one by kind. The handlers cover
 * charging updates, a toolbar title, a consent analytics event, error logging, error forwarding,
 * vendor-list refresh failure and a session flag. Each branch casts target and value to the types
 * it expects. Every branch returns Unit except kind 3, which returns its helper's result.
 */
package battery

import android.content.Context

import com.lorrafen.analytics.event.Event
import com.ogury.ad.internal.s6_2
import com.ogury.ad.internal.z7_2

import consent.ConsentLog

import consentflow.ConsentFlow

import env.BuildChecks

import errors.ErrorLog

import java.util.logging.Level

import app.log.BaseLogger

import power.BatteryLog

import session.SessionTracker

import tasks.TaskObserver

import tracking.EventSender

import app.util.state.TitledScreen

import vendorlist.VendorListRepository

/**
 * Function whose branch, picked by [kind], acts on [target] with the value passed in.
 */
class ErrorHandlingAction(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Used by BatteryMonitor. Logging is checked with isEnabled before the message is
            // built.
            0 -> {
                // A null value passes the logging step but throws at the non-null assertion before
                // onNext.
                val isCharging = value as Boolean?
                val log: BaseLogger = BatteryLog
                val level = Level.INFO
                if (log.isEnabled) {
                    val message = "Battery isCharging: $isCharging"
                    log.logger.log(level, message)
                }
                (target as BatteryMonitor).chargingState.onNext(isCharging!!)
                Unit
            }
            1 -> {
                // A null title is passed through to setTitle unchanged.
                val title = value as String?
                (target as TitledScreen).binding.toolbar.setTitle(title)
                Unit
            }
            2 -> {
                val analytics = (target as ConsentFlow).analytics
                val builder = Event.Builder("gdpr_screens_closed")
                // Decoration must run before build so that whatever it adds to the builder ends up
                // in the sent event.
                analytics.eventDecorator.decorate(builder)
                val event = builder.build()
                EventSender.send(event)
                Unit
            }
            // The only branch that returns its helper's result instead of Unit.
            3 -> s6_2.a(target as s6_2, value as z7_2.e)
            4 -> {
                val error = value as Throwable
                val log: BaseLogger = ErrorLog
                val level = Level.SEVERE
                if (log.isEnabled) {
                    val message = error.message
                    // A throwable with no message is logged as an empty string, with the throwable
                    // still attached.
                    val text = message ?: ""
                    log.logger.log(level, text, error)
                }
                // In debug builds, every error except UndeliverableException is rethrown after logging and
                // reaches the caller. Other builds only log it.
                if (BuildChecks.isDebugBuild(target as Context) && error !is io.reactivex.exceptions.UndeliverableException) {
                    throw error
                }
                Unit
            }
            5 -> {
                // Passes the error straight to the observer's emitter without logging it.
                val error = value as Throwable
                (target as TaskObserver).emitter.onError(error)
                Unit
            }
            6 -> {
                val error = value as Throwable
                val log: BaseLogger = ConsentLog
                val level = Level.WARNING
                // The refresh callback is notified whether or not logging is enabled.
                if (log.isEnabled) {
                    // A null message is concatenated as the text "null".
                    val message = "[VendorList] Error on vendor list refresh: " +
                        error.message
                    log.logger.log(level, message)
                }
                (target as VendorListRepository).refreshCallback.onRefreshFailed()
                Unit
            }
            else -> {
                // The value must be a non-null Boolean.
                val enabled = value as Boolean
                val tracker = target as SessionTracker
                tracker.enabled = enabled
                // With no current session, only the tracker's own flag changes.
                val current = tracker.currentSession
                // Once set, the session's flag is not cleared again.
                if (current != null && !current.everEnabled) {
                    current.everEnabled = enabled
                }
                Unit
            }
        }
    }
}
