/*
 * Sends stored analytics events to the event server in batches and tracks the server's
 * availability. The init step clears stored immediate events on the IO scheduler. Then, on every
 * session state, it runs two state handlers and arms a batch wait unless sending is paused.
 * sendNextBatch arms one wait at a time through isSending: it merges a size trigger and a delay
 * trigger, takes the first, and hands off to the send step on the IO scheduler. sendBatch does the
 * read, post and delete under the object's lock. follow feeds config changes in and re-arms the
 * wait after each one.
 */
package etscontroller

import analytics.events.EventCountTracker
import analytics.events.EventDao
import app.reporting.BatchEventRouter
import app.reporting.CallbackRouter
import app.reporting.TaskRouter
import availability.Availability
import availability.AvailabilityTimer
import etsclient.EtsWebClient
import etsconfig.ServiceConfig
import etslog.EtsLog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level

/**
 * The ETS sending: the config in force, its web client (none while disabled) and the server's availability.
 * The stored events go in batches through the client: a batch goes once [batchSize] events are stored, or
 * [triggerDelayMs] after the first one was; the next waits for the answer (app.reporting.TaskRouter's and
 * BatchEventRouter's last kinds). Sending pauses while the session is stopped (CallbackRouter's last kind).
 * An immediate event is sent alone as soon as it is stored; one left unsent joins the batches at the next start.
 */
class EtsController(
    val endpoint: String,
    val serverInfo: String?,
    private val dao: EventDao,
    private val tracker: EventCountTracker,
    sessionStates: Observable<Int>,
    val batchSize: Int = 20,
    private val triggerDelayMs: Long = 2000
) {
    val logger = EtsLog.logger
    var config = ServiceConfig(false)
    var client: EtsWebClient? = null
    val timer = AvailabilityTimer()
    val availability = Availability()
    val serverAvailability get() = availability
    /** 1 once a config was applied. */
    val serverState = AtomicInteger(0)
    /**
     * Read by sendBatch, which returns 3 while it is set, and by the session handler, which arms
     * no wait while it is set.
     */
    val isPaused = AtomicBoolean(false)
    /**
     * Makes sure only one batch wait is armed at a time; sendNextBatch sets it through
     * compareAndSet, and its error path clears it.
     */
    val isSending = AtomicBoolean(false)

    /** The batch settings, read on each count by the merged lambda androidx.room.e (kind 2). */
    val configProvider = BatchConfigProvider { BatchConfig(batchSize) }

    init {
        // Runs fire-and-forget on the IO thread. Both handlers are empty, so nothing reports
        // whether the clear succeeded.
        Completable.fromAction { dao.clearImmediateEvents() }.subscribeOn(Schedulers.io()).subscribe({}, {})
        sessionStates.subscribe { state ->
            com.renlarix.sdk.mraid.MraidFunction1(this, 6)(state)
            CallbackRouter(this, 4)(state)
            // Checked after both handlers have run for this state.
            if (!isPaused.get()) sendNextBatch()
        }
    }

    /** Applies each changed ETS service config (com.adjust.sdk.h kind 4, j kind 3), then resumes sending. */
    fun follow(configs: Observable<ServiceConfig>) {
        // Only configs that pass the check reach the apply step, and each applied config re-arms
        // the batch wait.
        configs.filter { com.adjust.sdk.h(this, 4)(it) as Boolean }.subscribe {
            com.adjust.sdk.j(this, 3)(it)
            sendNextBatch()
        }
    }

    /** Waits for the next batch and sends it, unless one is on its way. */
    fun sendNextBatch() {
        // Only one caller wins the false-to-true switch. Any other call returns at once while the
        // flag is still set, so waits never stack.
        if (!isSending.compareAndSet(false, true)) return
        val full = tracker.count.filter { androidx.room.e(this, 2)(it) as Boolean }
        // The delay trigger re-emits each positive count triggerDelayMs later. With 2000 ms and a
        // first event stored at t=0, it fires at t=2000 even if fewer than batchSize events have
        // arrived.
        val timer = tracker.count.filter { it > 0 }.delay(triggerDelayMs, TimeUnit.MILLISECONDS)
            .doOnNext { androidx.room.l_2(this, 7)(it) }
        @Suppress("UNCHECKED_CAST")
        Observable.merge(full, timer).firstOrError()
            .flatMap { TaskRouter(this, 4)(null) as Single<Int> }
            .subscribeOn(Schedulers.io())
            .subscribe({ BatchEventRouter(this, 5)(it) }) {
                // Clearing the flag lets a later sendNextBatch arm a new wait; without this,
                // batching would stop after one error.
                isSending.set(false)
                if (logger.isEnabled) logger.logger.log(Level.SEVERE, "[BATCH] $it")
            }
    }

    /** Sends one batch: 0 sent, 3 paused, 4 server error, 5 none to send, 6 disabled. */
    @Synchronized
    fun sendBatch(): Int {
        // A missing client means sending is disabled. It is checked before the pause flag, so a
        // disabled controller returns 6 even while paused.
        val client = client ?: return 6
        if (isPaused.get()) return 3
        // Reads at most batchSize stored events. With 20 and 45 stored, successful calls send 20,
        // 20 and 5, and a fourth call returns 5.
        val batch = dao.getBatch(batchSize)
        if (batch.isEmpty()) return 5
        val sent = client.send(batch)
        // Events are deleted only after a successful post, so a failed batch stays stored and is
        // read again on the next call.
        if (sent) dao.deleteEvents(batch)
        // Every attempt updates availability, whether the post succeeded or failed.
        availability.update(sent)
        if (logger.isEnabled) logger.logger.log(Level.INFO, "[BATCH] ${batch.size} events, sent: $sent")
        return if (sent) 0 else 4
    }

    /** Posts the stored immediate event [id] alone; its id once sent and deleted, else -1. */
    fun sendImmediate(id: Long): Long = runCatching {
        val event = dao.getEvent(id)
        // The event is sent alone as a one-item list. A null client or a false answer both give -1
        // and leave the event stored.
        if (client?.send(listOf(event)) == true) id.also { dao.deleteEvent(event) } else -1L
    }.getOrElse {
        if (logger.isEnabled) logger.logger.log(Level.SEVERE, "[IMM] Error on send immediate event, id: $id", it)
        -1L
    }
}

/** Hands out the current batch settings. */
fun interface BatchConfigProvider {
    fun getConfig(): BatchConfig
}

/** How many stored events make a batch. */
class BatchConfig(private val batchSize: Int) {
    fun getBatchSize(): Int = batchSize
}
