/*
 * Saves the campaign's store URL as the file "store" in its folder; with no URL, nothing is
 * fetched.
 */
package app.cache.store

import app.cache.storage.CacheStorage
import app.cache.task.CacheTask

/**
 * Downloads a campaign's store file (its store button).
 */
class CacheStore(private val storage: CacheStorage) {
    suspend fun process(task: CacheTask.Store) = storage.download(task.campaign.id, "store", task.campaign.store)
}
