/*
 * Dispatches by kind to eleven small callbacks on the target object, most of which write one field
 * from the argument or log a fixed message. Kind 2 returns the target as a WebView, kinds 4 and 8
 * return Booleans, and kind 0 returns whatever its static helper returns. The remaining branches
 * return Unit. Any kind outside 0 to 9 reaches the final logging branch.
 */
package com.adjust.sdk

import android.content.Context
import android.webkit.WebView
import attribution.Settings
import cachelog.CacheTaskLog
import cachesize.CacheSizeController
import cachestate.Entry
import app.cache.impl.CacheController
import com.lorrafen.ads.AdCounter
import app.consent.ConsentState
import deviceinfo.DeviceInfoHolder
import etsconfig.ServiceConfig
import etscontroller.EtsController
import java.util.logging.Level
import clock.Clock
import reporting.ReportSender
import webpage.ScreenHolder
import providers.AnalyticsEvent

// One class serves several callbacks; kind selects which one runs on target.
class h(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * This constructor always selects kind 1 for the given AdCounter.
     */
    constructor(target: AdCounter, helper: Clock?) : this(target, 1)

    override fun invoke(arg: Any?): Any? {
        val self = target

        when (kind) {
            0 -> return ActivityStateProviderImpl.d((self as ActivityStateProviderImpl), (arg as ActivityStateProxy?))
            1 -> {
                // The Int argument is cast but unused; only the wall-clock time of the call is
                // recorded.
                arg as Int?
                val state = self as AdCounter
                state.lastUpdate = System.currentTimeMillis()
                return Unit
            }
            2 -> {
                // The Context is ignored, so every call returns the same WebView held in target.
                arg as Context
                return self as WebView
            }
            3 -> {
                val settings = self as Settings
                val state = arg as ConsentState
                // A missing or null consent entry counts as false, so the settings stay disabled
                // unless that entry is true.
                val enabled = state.consents()[AnalyticsEvent.ADJUST] as Boolean? ?: false
                settings.enabled = enabled
                return Unit
            }
            4 -> {
                val config = arg as ServiceConfig
                val controller = self as EtsController
                // True when no client exists yet or when the enabled flag differs; for example,
                // current true and new false gives true, while equal flags with an existing client
                // give false.
                return (controller.client == null || controller.config.isEnabled != config.isEnabled)
            }
            5 -> {
                val state = arg as Boolean
                val fragment = self as ScreenHolder
                // One flag enables or disables both the container and its title together.
                fragment.binding().messageBlock.container.isEnabled = state
                fragment.binding().messageBlock.title.isEnabled = state
                return Unit
            }
            6 -> {
                val state = arg as Entry
                val controller = self as CacheSizeController
                // Overwrites the tracked size with this entry's size instead of adding to it.
                controller.cacheSizeTracker.currentSize = state.size()
                return Unit
            }
            7 -> {
                val error = arg as Throwable?
                val controller = self as CacheController
                // The processing flag is cleared before any logging, on both error and normal
                // completion.
                controller.isProcessing.set(false)
                // A null throwable means the loop finished normally; only a non-null one is logged
                // at SEVERE with its stack trace.
                if (error != null) {
                    if (CacheTaskLog.logger.enabled) {
                        CacheTaskLog.logger.delegate.log(Level.SEVERE, "CacheTask loop error: " + error.message, error)
                    }
                }
                if (CacheTaskLog.logger.enabled) {
                    CacheTaskLog.logger.delegate.log(Level.CONFIG, "CacheTask loop finished")
                }
                return Unit
            }
            8 -> {
                // The list is only cast, so the result depends only on current network
                // availability.
                arg as List<*>
                val sender = self as ReportSender
                return sender.connectivity.isNetworkAvailable()
            }
            9 -> {
                val value = arg as String?
                val holder = self as DeviceInfoHolder
                // A null value clears webUserAgent.
                holder.webUserAgent = value
                return Unit
            }
            else -> {
                // The Int argument is cast but unused; this branch only logs a fixed message.
                arg as Int?
                val log = (self as EtsController).logger
                if (log.enabled) {
                    log.delegate.log(Level.CONFIG, "[BATCH] Background trigger received, delaying")
                }
                return Unit
            }
        }
    }
}
