/*
 * Posts an empty body to the deletion URL with OkHttp when the returned Completable is subscribed,
 * and fails that Completable on a non-success response.
 */
package userdata

import app.network.ServerSettings
import io.reactivex.Completable
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Asks the user-data deletion server (ServerSettings.baseUrl + [path]) to delete the user's data. */
class RemoteUserDataDeleter(private val path: String) : UserDataDeleter {

    override fun deleteUserData(): Completable = Completable.fromAction {
        // trimEnd keeps exactly one slash at the join: a base of "api/" or "api" with path
        // "delete" both give "api/delete".
        val request = Request.Builder().url(ServerSettings.baseUrl.trimEnd('/') + "/" + path)
            .post(ByteArray(0).toRequestBody()).build()
        OkHttpClient().newCall(request).execute().use { if (!it.isSuccessful) throw IllegalStateException("Deletion failed: ${it.code}") }
    }
}
