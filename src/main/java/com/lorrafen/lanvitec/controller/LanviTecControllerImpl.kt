/*
 * Builds a file cache for cross-promo campaigns under the app's cache directory and feeds it the
 * campaign list parsed from config_lanvitec. ConfigSource.observeEnabled parses each config value
 * and, as a side effect of being collected, stores it in current. campaigns() is therefore empty
 * until that flow has emitted at least once. refresh() reads the same list to queue the cache's
 * tasks and to publish the first campaign to the holder.
 */
package com.lorrafen.lanvitec.controller

import android.content.Context
import app.cache.impl.CacheController
import app.cache.network.NetworkSource
import app.cache.page.PageSource
import app.cache.settings.CacheSettings
import app.cache.storage.CacheStorage
import app.cache.store.CacheStore
import app.cache.task.CacheTask
import com.google.gson.Gson
import config3.Config
import config3.LanviTecConfigFlow
import connection.ConnectionManager
import core.CoreApi
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import lanvitec.LanviTecConfig
import lanvitec.flow.SessionStates
import th.LanviTecSdkImpl

/**
 * Picks the campaign to show from config_lanvitec and has the cache download its files.
 */
internal class LanviTecControllerImpl(context: Context, config: Config, private val holder: LanviTecSdkImpl.Holder) {

    /** The app's session states, from the core's session tracker. */
    val sessionTracker = SessionStates(CoreApi.getInstance().getSessionTracker())

    /** config_lanvitec as it is stored and changed. */
    inner class ConfigSource(private val config: Config) {
        // Volatile because it is written inside the flow's map step and read by campaigns() on
        // whatever thread calls refresh() or the page source.
        @Volatile
        var current: LanviTecConfig? = null

        fun observeEnabled(): Flow<Boolean> =
            LanviTecConfigFlow(config, Gson()).parse().map { (it as LanviTecConfig).also { c -> current = c }.enabled }
    }

    val config = ConfigSource(config)

    val storage = CacheStorage(File(context.cacheDir, "lanvitec"), ConnectionManager(context))

    private val cache =
        CacheController(CacheSettings(), storage, CacheStore(storage), NetworkSource(storage), PageSource(storage) { campaigns() })

    /**
     * A null config and a config without campaigns both give an empty list. In that case refresh()
     * queues only the page task and sets the holder's state to null.
     */
    private fun campaigns() = config.current?.campaigns.orEmpty()

    /** Holds the first campaign and queues the download of each campaign's files. */
    fun refresh() {
        // Each campaign gets its Network task queued before its Store task, and the single Page
        // task comes after all campaigns.
        campaigns().forEach {
            cache.enqueueTask(CacheTask.Network(it))
            cache.enqueueTask(CacheTask.Store(it))
        }
        cache.enqueueTask(CacheTask.Page)
        holder.state = campaigns().firstOrNull()?.let { LanviTecSdkImpl.State(it) }
    }
}
