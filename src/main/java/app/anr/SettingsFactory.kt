/*
 * Packs several unrelated no-argument factories into one callable; kind picks the branch and owner
 * is cast to match it. Kind 0 reports an ANR for an AnrKiller by snapshotting the main thread's
 * stack and passing it to the killer's onAnr handler, logging before and after. Kind 1 builds a
 * Gson instance with settings and crash adapters. Other kinds disable a service, delegate to a
 * provider, or remap a wrapped value. Any kind above 4 takes the WrappedValue branch.
 */
package app.anr

import adcontroller.AdControllerLoadState

import android.os.Looper

import anrhandlers.AnrEventHandler

import anrlog.AnrLog

import com.lorrafen.ads.settings.adapters.AdControllerLoadStateAdapter
import com.lorrafen.ads.settings.adapters.CrashMemoryDataAdapter
import com.google.gson.GsonBuilder
import com.ogury.ad.internal.d8_2

import crash.CrashMemoryData

import java.util.logging.Level
import java.util.logging.Logger

import providers.ValueProvider

import servicelog.ServiceLog

import services.BaseService

import settingsio.SettingsGsonConfig

import settingsmodel.SettingsRecord
import settingsmodel.SettingsRecordList

import utils.ValueMapper

import values.WrappedValue

/** Holds several small factories; [kind] selects the one that [invoke] runs on [owner]. */
class SettingsFactory(
    val owner: Any,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val log = AnrLog.LOG
                val killer: AnrKiller = owner as AnrKiller
                val logger: Logger = log.logger
                if (log.isEnabled) {
                    // timeoutMs is read separately for each log line and for the report.
                    logger.log(Level.INFO, "[AnrKiller] prepare event [${killer.timeoutMs()}ms]")
                }
                val handler: AnrEventHandler = killer.onAnr
                val timeout: Long = killer.timeoutMs()
                // The stack is the main thread's at this moment, whatever thread invoke runs on.
                val trace: Array<StackTraceElement> = Looper.getMainLooper().thread.stackTrace
                handler.invoke(AnrReport(timeout, trace))
                if (log.isEnabled) {
                    logger.log(Level.INFO, "[AnrKiller] event saved [${killer.timeoutMs()}ms]")
                }
                return Unit
            }
            1 -> {
                val config: SettingsGsonConfig = owner as SettingsGsonConfig
                // SettingsRecord and SettingsRecordList share the one adapter held by the config.
                // A new Gson is built on every call.
                return GsonBuilder()
                    .registerTypeAdapter(SettingsRecord::class.java, config.typeAdapter)
                    .registerTypeAdapter(SettingsRecordList::class.java, config.typeAdapter)
                    .registerTypeAdapter(CrashMemoryData::class.java, CrashMemoryDataAdapter())
                    .registerTypeAdapter(AdControllerLoadState::class.java, AdControllerLoadStateAdapter())
                    .create()
            }
            2 -> return d8_2.p(owner as d8_2)
            3 -> {
                val log = ServiceLog.LOG
                val service: BaseService = owner as BaseService
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "${service.name} service disabled.")
                }
                // The flag is cleared before completion is signalled, so anything run
                // synchronously by onComplete sees the service as disabled.
                service.isEnabled = false
                service.completion.onComplete()
                return Unit
            }
            4 -> return (owner as ValueProvider).provide()
            else -> return WrappedValue.wrap(ValueMapper.map((owner as WrappedValue).raw))
        }
    }
}
