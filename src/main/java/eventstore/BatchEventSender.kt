package eventstore

import analytics.AnalyticsModules
import analytics.events.EventCountTracker
import analytics.events.EventDao
import app.network.ServerSettings
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.logging.Level
import model.EventModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the stored events in batches: once the count of non-immediate events reaches [batchSize],
 * a batch is posted to the events server and deleted when the server accepts it. An immediate
 * event is posted alone as soon as it is stored; one left unsent joins the batches at the next start.
 */
class BatchEventSender(
    private val dao: EventDao,
    tracker: EventCountTracker,
    val batchSize: Int = 20,
    private val client: OkHttpClient = OkHttpClient()
) {
    /** The analytics logger, which the batch triggers log through. */
    val logger = AnalyticsModules
    // Read by the merged lambda app.reporting.CallbackRouter's last kind.
    val isPaused = java.util.concurrent.atomic.AtomicBoolean(false)
    // The batch loop of the merged lambdas app.reporting.BatchEventRouter and TaskRouter (their last kinds).
    val isSending = java.util.concurrent.atomic.AtomicBoolean(false)
    val serverAvailability = availability.Availability()

    fun sendNextBatch() {
        Completable.fromAction { sendBatch() }.subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    init {
        Completable.fromAction { dao.clearImmediateEvents() }.subscribeOn(Schedulers.io()).subscribe({}, {})
        tracker.count.filter { it >= batchSize }.observeOn(Schedulers.io()).subscribe({ sendBatch() }) {
            if (AnalyticsModules.isEnabled) AnalyticsModules.logger.log(Level.SEVERE, "[BATCH] $it")
        }
    }

    /** The batch settings, read on each count by the merged lambda androidx.room.e (kind 2). */
    val configProvider = BatchConfigProvider { BatchConfig(batchSize) }

    /** Posts one batch; true when it was sent and deleted. */
    @Synchronized
    fun sendBatch(): Boolean {
        val batch = dao.getBatch(batchSize)
        if (batch.isEmpty()) return false
        val sent = post(batch)
        if (sent) dao.deleteEvents(batch)
        if (AnalyticsModules.isEnabled) AnalyticsModules.logger.log(Level.INFO, "[BATCH] ${batch.size} events, sent: $sent")
        return sent
    }

    /** Posts the stored immediate event [id] alone; its id once sent and deleted, else -1. */
    fun sendImmediate(id: Long): Long = runCatching {
        val event = dao.getEvent(id)
        if (post(listOf(event))) id.also { dao.deleteEvent(event) } else -1L
    }.getOrElse {
        if (AnalyticsModules.isEnabled) AnalyticsModules.logger.log(Level.SEVERE, "[IMM] Error on send immediate event, id: $id", it)
        -1L
    }

    private fun post(batch: List<EventModel>): Boolean {
        val body = JsonArray()
        batch.forEach {
            body.add(JsonObject().apply {
                addProperty("name", it.name)
                addProperty("time", it.time)
                add("params", JsonParser.parseString(it.params))
            })
        }
        val request = Request.Builder().url("${ServerSettings.baseUrl}/events")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        return runCatching { client.newCall(request).execute().use { it.isSuccessful } }.getOrDefault(false)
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
