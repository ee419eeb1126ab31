/*
 * Dispatches a one-argument call on an integer kind and a bound target fixed at construction. The
 * branches update consent and device settings, check events against the configured services, log
 * session states, start or stop event registration, or read the consent state. Settings branches
 * write the new value before calling update(), so the update sees it. Most branches return Unit;
 * kind 4 returns a Boolean and the fallback returns a Single.
 */
package com.renlarix.sdk.mraid

import analyticslog.AnalyticsLog
import batch.DeleteEventsAction
import batch.DeleteEventsCallback
import batch.RegisterEventsTask
import com.lorrafen.analytics.event.Event
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.moloco.sdk.internal.publisher.m0
import consent.ConsentController
import device.info.DeviceInfo
import etscontroller.EtsController as BatchSessionTracker
import events.InternalEvent
import java.util.logging.Level
import metrics.MetricBase
import privacy.CcpaConsent
import consentstore.ConsentStore
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import region.Region
import coroutine.AppScopes as AppScope
import registration.EventRegistration as EventRegistrar
import sending.EventSender

// One function object bound to a target; kind selects the behaviour.
class MraidFunction1(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> MraidAdRenderer.e(target as MraidAdRenderer, p1 as Boolean)
            // The !! makes a null argument throw NullPointerException before computeMetric runs.
            1 -> (target as MetricBase<Any, *>)
                .computeMetric(p1!!)
            2 -> {
                val region = p1 as Region
                // Only Region.US_CA makes the setting true; any other region writes false, and
                // both still trigger update().
                val applies = region == Region.US_CA
                val consent = target as CcpaConsent
                consent.settings.applies().set(applies)
                consent.update()
                Unit
            }
            3 -> {
                // true is stored as 1 and false as 0, and update() runs after the write.
                val value = if (p1 as Boolean) 1 else 0
                val controller = target as ConsentController
                controller.settings.consentFlag().set(value)
                controller.update()
                Unit
            }
            4 -> {
                val event = p1 as Event
                val registry = (target as EventSender).serviceInfo
                val name = event.name
                val valid: Boolean
                // An event passes when its name is a key in the configured services, or when it is
                // an InternalEvent even without an entry. Otherwise a severe log is written and
                // false is returned.
                if (!registry.config.services().containsKey(name) && event !is InternalEvent) {
                    val logger = AnalyticsLog.log
                    val level = Level.SEVERE
                    if (logger.enabled) {
                        logger.delegate.log(level, "Unable to send event without service info: $event")
                    }
                    valid = false
                } else {
                    valid = true
                }
                valid
            }
            5 -> {
                // The limit-ad-tracking flag is copied from the advertising-id info onto the
                // device info.
                val limitAdTrackingEnabled = (p1 as AdvertisingIdClient.Info).isLimitAdTrackingEnabled
                (target as DeviceInfo).isLimitAdTrackingEnabled = limitAdTrackingEnabled
                Unit
            }
            6 -> {
                val state = p1 as Int?
                val logger = (target as BatchSessionTracker).logger
                val level = Level.INFO
                if (logger.enabled) {
                    // The !! sits inside the logger check, so a null state throws only when
                    // logging is enabled. Example: 103 gives "Merged", and 105 gives "Not
                    // Implemented!".
                    val stateName = when (state!!) {
                        101 -> "Started"
                        102 -> "May_stop"
                        103 -> "Merged"
                        104 -> "Stopped"
                        else -> "Not Implemented!"
                    }
                    logger.delegate.log(level, "[BATCH] New session state received: $stateName")
                }
                Unit
            }
            7 -> {
                val enabled = p1 as Boolean
                val registrar = target as EventRegistrar
                if (enabled) {
                    val level = Level.INFO
                    val logger = registrar.logger
                    if (logger.enabled) {
                        logger.delegate.log(level, "[REG] Start registering events")
                    }
                    // Kind 17 is not listed in MraidCallbackAdapter.apply, so it calls this m0 and
                    // casts the result to CompletableSource.
                    val mapper = m0(registrar)
                    val function = MraidCallbackAdapter(mapper, 17)
                    // Each emitted event is mapped through m0 into a completable, and the whole
                    // chain starts at subscribe().
                    val disposable = registrar.events.flatMapCompletable(function as Function<Any?, CompletableSource>).subscribe()
                    // The disposable is kept in subscription, which the disabled branch sets to
                    // null.
                    registrar.subscription.set(disposable)
                    // The registration task is launched in the app scope only after the event
                    // stream is subscribed.
                    AppScope.scope.launch(block = RegisterEventsTask(registrar, null))
                } else {
                    val level = Level.INFO
                    val logger = registrar.logger
                    if (logger.enabled) {
                        logger.delegate.log(level, "[REG] Stop registering events, deleting events from db")
                    }
                    // The subscription is cleared before stored events are deleted.
                    registrar.subscription.set(null)
                    val deleteAction = DeleteEventsAction(registrar)
                    // The deletion runs on the io scheduler, and DeleteEventsCallback runs only
                    // when it completes.
                    val completable = Completable.fromAction(deleteAction).subscribeOn(Schedulers.io()).doOnComplete(DeleteEventsCallback(registrar))
                    val errorHandler = androidx.room.j(registrar, 4)
                    val consumer = Consumer<Throwable> { errorHandler(it) }
                    // Errors go to the consumer that wraps errorHandler, then onErrorComplete
                    // turns them into completion, so subscribe() gets no error.
                    completable.doOnError(consumer).onErrorComplete().subscribe()
                }
                Unit
            }
            else -> {
                p1 as Unit
                // The fallback accepts only Unit and reads the state when invoked, not when the
                // Single is subscribed, so later subscribers get that same captured value.
                val current = (target as ConsentStore).state.get()
                Single.just(current)
            }
        }
    }
}
