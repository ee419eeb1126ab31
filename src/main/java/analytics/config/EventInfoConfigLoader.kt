package analytics.config

import android.content.Context
import app.utils.getAppId
import app.utils.isDebug
import events.EventInfo
import events.EventInfoEntry
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.InputStreamReader
import java.util.logging.Level
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.rx2.rxCompletable
import logging.AnalyticsLog
import org.apache.commons.csv.CSVFormat
import org.apache.commons.csv.CSVParser
import remoteconfig.RemoteConfig
import session.SessionTracker
import settings.AnalyticsSettings
import sync.SyncDependencies
import io.reactivex.subjects.CompletableSubject

/**
 * Loads [EventInfoConfig] from csv.
 */
class EventInfoConfigLoader(
    private val context: Context,
    sessionTracker: SessionTracker,
    private val consentSource: SyncDependencies,
    private val settings: AnalyticsSettings,
    remoteConfig: RemoteConfig
) {

    /**
     * Asset path of the csv bundled with the app, applied at startup unless a config came first.
     */
    private val csvPath = "sdk/analytics_events.csv"
    val configApplied = CompletableSubject.create()

    /**
     * Starts empty, so filterEventNames returns an empty set until a csv has been parsed.
     */
    @Volatile private var eventInfoConfig: EventInfoConfig = EventInfoConfigImpl(emptyMap())

    val configStore =
        EventInfoConfigStore(context, remoteConfig, context.getAppId(), settings)

    /**
     * The bundled csv is read on an io thread and parsed on the main thread, unless a config has
     * been applied by then. It is never saved (withSave false), and read errors are only logged.
     */
    init {
        // Applies the bundled csv config
        Single
            .fromCallable { context.assets.open(csvPath) }
            .map { stream -> stream.bufferedReader().use { it.readText() } }
            .subscribeOn(Schedulers.io())
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { csv -> synchronized(this) { if (!configApplied.hasComplete()) load(csv, false) } }
            .doOnError { error ->
                if (AnalyticsLog.isEnabled) {
                    AnalyticsLog.logger.log(Level.WARNING, "[EventInfoConfig] cannot read csv: $error")
                }
            }
            .subscribe({}, {})

        // Reloads the config from the store once sessions are tracked
        rxCompletable {
            // Every positive session count reloads the stored csv and saves it; a null csv leaves
            // the current config in place.
            sessionTracker.sessionCounts()
                .filter { it > 0 }
                .collect { configStore.loadCsv()?.let { csv -> load(csv, true) } }
        }
            .doOnError { error ->
                if (AnalyticsLog.isEnabled) {
                    AnalyticsLog.logger.log(Level.WARNING, "[EventInfoConfig] cannot load csv: $error")
                }
            }
            .subscribe({}, {})
    }

    /**
     * Event names that meet the criteria in predicate
     */
    fun filterEventNames(predicate: (EventInfo) -> Boolean): Set<String> {
        return eventInfoConfig.eventInfoMap.filterValues(predicate).keys
    }

    fun eventInfo(name: String): EventInfo? = eventInfoConfig.eventInfoMap[name]

    fun update(csv: String, withSave: Boolean) = load(csv, withSave)

    /** Applies and saves a downloaded csv. */
    fun applyConfig(csv: String) = load(csv, true)

    /**
     * Parse and save resolved csv config, make available by [eventInfoConfig] property
     * @param withSave whether to save the csv as the latest config.
     */
    @Synchronized
    private fun load(csv: String, withSave: Boolean) {
        // The trimmed text is both parsed and saved, so the saved copy matches what was parsed.
        val csvString = csv
            .trim()
        // On failure the previous config stays active; debug builds rethrow the error instead of
        // only logging it.
        runCatching {
            parseCsv(csvString)
        }.onSuccess {
            if (withSave) {
                // Saved only after a successful parse, so a broken csv never replaces the saved
                // one.
                settings.eventInfoConfig = csvString
            }
            // Replaces the whole config rather than merging with the previous one.
            eventInfoConfig = it
            // The first config applied lets the waiting events through.
            configApplied.onComplete()
        }.onFailure { error ->
            if (AnalyticsLog.isEnabled) {
                AnalyticsLog.logger.log(Level.WARNING, "[EventInfoConfig] cannot parse csv: $error")
            }
            if (context.isDebug()) {
                throw error
            }
        }
    }

    /**
     * Parse csv to [EventInfoConfig]
     */
    @Throws(IOException::class)
    private fun parseCsv(csv: String): EventInfoConfigImpl {
        val eventInfoMap = mutableMapOf<String, EventInfo>()
        // The first row is the header and columns are read by name. A missing required column
        // makes record.get throw, failing the whole parse. Only "ml" is optional.
        val format: CSVFormat = CSVFormat.RFC4180.builder()
            .setDelimiter(',')
            .setHeader()
            .setSkipHeaderRecord(true)
            .build()
        CSVParser(InputStreamReader(csv.byteInputStream()), format).forEach { record ->
            val eventName = record.get("event_name")
            val gdpr = record.get("gdpr")
            val adjustToken = record.get("adjust_token")
            val adjust = record.get("adjust")
            val facebook = record.get("facebook")
            val firebase = record.get("firebase")
            val ets = record.get("ets")
            val immediate = record.get("immediate")
            val ml = if (record.isSet("ml")) {
                record.get("ml")
            } else {
                ""
            }

            // Only the exact value "1" enables a provider. For example, adjust=1, facebook=0,
            // firebase=1 and empty ets give {"adjust", "firebase"}.
            val providersSet = mutableSetOf<String>()
            if ("1" == adjust) {
                providersSet.add("adjust")
            }
            if ("1" == facebook) {
                providersSet.add("facebook")
            }
            if ("1" == firebase) {
                providersSet.add("firebase")
            }
            if ("1" == ets) {
                providersSet.add("ets")
            }

            val eventInfo = EventInfoEntry(
                providersSet,
                adjustToken,
                "1" == gdpr,
                "1" == immediate,
                "1" == ml
            )

            // Rows without a name are skipped with a warning. A repeated name keeps the last row.
            if (eventName.isNullOrEmpty()) {
                if (AnalyticsLog.isEnabled) {
                    AnalyticsLog.logger.log(Level.WARNING, "[EventInfoConfig] Invalid csv record: $record")
                }
            } else {
                eventInfoMap[eventName] = eventInfo
            }
        }

        return EventInfoConfigImpl(eventInfoMap)
    }
}
