/*
 * Saves the campaign's network URL as the file "network" in the campaign's folder; with no URL,
 * nothing is fetched.
 */
package app.cache.network

import app.cache.storage.CacheStorage
import app.cache.task.CacheTask

/**
 * Downloads a campaign's network file (its icon).
 */
class NetworkSource(private val storage: CacheStorage) {
    suspend fun process(task: CacheTask.Network) = storage.download(task.campaign.id, "network", task.campaign.network)
}
