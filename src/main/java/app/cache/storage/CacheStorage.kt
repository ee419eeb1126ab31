/*
 * Keeps each campaign's downloaded files under dir/campaignId/name and fetches them through a
 * RequestManager over the given connection.
 */
package app.cache.storage

import app.network.ServerSettings
import connection.ConnectionManager
import java.io.File
import java.util.logging.Level
import log.CrossPromoLog
import net.NetworkResult
import web.FileRequest
import web.RequestManager

/**
 * The campaigns' files on disk, one folder a campaign, fetched from the server with FileRequest.
 */
class CacheStorage(private val dir: File, network: ConnectionManager) {

    private val requests = RequestManager(network)

    fun file(campaignId: String, name: String) = File(File(dir, campaignId), name)

    /** Downloads [url] (absolute, or a path on the server) as the campaign's file [name]. */
    suspend fun download(campaignId: String, name: String, url: String?) {
        // A null or empty URL is skipped with no request and no log.
        if (url.isNullOrEmpty()) return
        // The campaign folder is created first so the request has a place to write the file.
        val file = file(campaignId, name).apply { parentFile?.mkdirs() }
        // A URL without "://" is treated as a server path. For example, "img/a.png" becomes
        // baseUrl followed by "img/a.png", with no slash added between them.
        val full = if (url.contains("://")) url else ServerSettings.baseUrl + url
        val result = requests.sendRequest(FileRequest(file, full))
        // A non-success result is only logged, not thrown, so callers go on to the next file.
        if (result !is NetworkResult.Success && CrossPromoLog.isEnabled) {
            CrossPromoLog.logger.log(Level.WARNING, "[CacheStorage] $full not cached: $result")
        }
    }
}
