/*
 * Reads the campaign list when processed and downloads each campaign's page as "page", one after
 * another.
 */
package app.cache.page

import app.cache.storage.CacheStorage
import ii.LanviTecCampaign

/**
 * Downloads the page (picture) of every campaign.
 */
class PageSource(private val storage: CacheStorage, private val campaigns: () -> List<LanviTecCampaign>) {
    suspend fun process() = campaigns().forEach { storage.download(it.id, "page", it.page) }
}
