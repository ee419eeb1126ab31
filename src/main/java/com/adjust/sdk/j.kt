/*
 * Dispatches by kind to callbacks that update controller and holder state from an incoming value.
 * These cover sync enablement, the euid, a new service config, availability, event tracking,
 * report sending, a log line and a failed consent refresh. Kind 3 rebuilds the controller's web
 * client from the config and then resets its availability state in a fixed order. Kind 6 sends a
 * batch of report entries on the calling thread and waits for it to finish. Kind 8 returns the
 * result of the function held in target, kinds 0 and 4 return what their static helpers return,
 * and all others return Unit.
 */
package com.adjust.sdk

import applies.AppliesProvider
import attribution.EuidHolder
import availability.Availability
import com.lorrafen.analytics.event.TrackedEvent
import consentstore.ConsentStore
import consentstore.Status
import etsclient.EtsWebClient
import etsconfig.ServiceConfig
import etscontroller.EtsController
import etslog.EtsLog
import coroutine.AppScopes
import eventtracking.EventTracker
import eventtracking.TrackEventBlock
import io.reactivex.Single
import java.util.logging.Level
import kotlinx.coroutines.launch
import reporting.ReportCallback
import reporting.ReportRequest
import reporting.ReportSender
import reportlog.Reporter
import app.sync.SyncController

// One class serves several callbacks; kind selects which one runs on target.
class j(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val self = target

        when (kind) {
            0 -> return ActivityStateProviderImpl.j((self as ActivityStateProviderImpl), (arg as Throwable?))
            1 -> {
                // The argument means sending is disabled, so isStarted receives its negation; for
                // example, true logs sendingEnabled = false and stores false.
                val sendingDisabled = arg as Boolean
                val controller = self as SyncController
                val log = controller.logger
                if (log.enabled) {
                    log.delegate.log(Level.FINE, "sendingEnabled = ${!sendingDisabled}")
                }
                controller.isStarted.set(!sendingDisabled)
                return Unit
            }
            2 -> {
                val euid = arg as String
                val holder = self as EuidHolder
                holder.euid = euid
                return Unit
            }
            3 -> {
                val config = arg as ServiceConfig
                val controller = self as EtsController
                // The config is stored before the client is rebuilt, so readers of
                // controller.config see the new value from here on.
                controller.config = config
                // The client stays null when the config is disabled, which replaces any earlier
                // client with null.
                var client: EtsWebClient? = null
                if (config.isEnabled) {
                    if (EtsLog.logger.enabled) {
                        EtsLog.logger.delegate.log(Level.INFO, "EtsWebClient created")
                    }
                    client = EtsWebClient(controller.endpoint, controller.serverInfo)
                }
                controller.client = client
                if (controller.logger.enabled) {
                    controller.logger.delegate.log(Level.CONFIG, "Reset server availability timer")
                }
                // After the client swap, the timer is reset, availability is marked true and the
                // server state is set, in that order.
                controller.timer.reset(null)
                controller.availability.update(true)
                controller.serverState.set(1)
                return Unit
            }
            4 -> return Availability.handleUpdate((self as Availability), (arg as Boolean?))
            5 -> {
                val event = arg as TrackedEvent
                val scope = AppScopes.scope
                val tracker = self as EventTracker
                // The tracking block runs on the shared AppScopes scope rather than on the
                // caller.
                scope.launch(block = TrackEventBlock(tracker, event, null))
                // invoke returns as soon as the coroutine is launched, which can be before the
                // event has been tracked.
                return Unit
            }
            6 -> {
                val entries = arg as List<*>
                // The string template formats the whole entries list into the FINE message.
                if (Reporter.logger.enabled) {
                    Reporter.logger.delegate.log(Level.FINE, "ReportApi. Sending $entries")
                }
                val sender = self as ReportSender

                // Sends the entries in the background and hands the result to the sender
                val request = ReportRequest(sender.client, sender.reportUrl, sender.purchaseSerializer, sender.deviceSerializer)
                val requestTask = com.google.android.datatransport.runtime.scheduling.jobscheduling.f(6, request, entries)
                // doOnEvent gives ReportCallback both the success and the error outcome together
                // with the same entries, and ignoreElement keeps only completion.
                val task = Single.fromCallable(requestTask).doOnEvent(ReportCallback(sender, entries)).ignoreElement()
                // onErrorComplete turns a failed send into completion, so blockingAwait blocks the
                // calling thread until the send ends and does not rethrow the send error.
                task.onErrorComplete().blockingAwait()
                return Unit
            }
            7 -> {
                // The Int argument is cast but unused; the log message is fixed.
                arg as Int?
                val log = (self as EtsController).logger
                if (log.enabled) {
                    log.delegate.log(Level.INFO, "[BATCH] Background trigger")
                }
                return Unit
            }
            8 -> {
                // The argument is ignored entirely; the result is whatever the no-argument
                // function in target returns.
                @Suppress("UNCHECKED_CAST")
                val callback = self as () -> Any?
                return callback.invoke()
            }
            else -> {
                // Any kind outside 0 to 8 lands here, and a null argument fails this cast.
                val throwable = arg as Throwable
                if (AppliesProvider.logger.enabled) {
                    AppliesProvider.logger.delegate.log(Level.FINE, "[AppliesProvider] Error on Applies refresh: " + throwable.message)
                }
                val refresher = self as ConsentStore
                // The failure is published to the channel before another refresh is requested, so
                // observers receive the error status first.
                refresher.channel.value.value = Status.Failure(throwable)
                refresher.scheduler.refresh()
                return Unit
            }
        }
    }
}
