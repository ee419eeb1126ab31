package reporting

import android.content.Context
import android.net.ConnectivityManager
import app.network.ServerSettings
import billingsettings.BillingSettings
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.lorrafen.billing.entity.PurchaseInfo
import com.lorrafen.billing.web.PurchaseInfoSerializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Reports purchases that are not acknowledged yet to the purchase report server, with the
 * billing parameters.
 */
class ReportSender(context: Context, val repository: BillingSettings) {

    val client = OkHttpClient()
    val reportUrl get() = ServerSettings.baseUrl.trimEnd('/') + "/purchases/report"
    val purchaseSerializer = GsonBuilder().registerTypeAdapter(PurchaseInfo::class.java, PurchaseInfoSerializer()).create()
    val connectivity = this
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    fun isNetworkAvailable() = connectivityManager?.activeNetworkInfo?.isConnected == true

    /** POSTs {"purchases": [...], "params": {...}}; throws on a failed answer. */
    fun report(entries: List<*>) {
        val body = JsonObject().apply {
            add("purchases", purchaseSerializer.toJsonTree(entries))
            add("params", purchaseSerializer.toJsonTree(repository.params))
        }
        val request = Request.Builder().url(reportUrl)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use { if (!it.isSuccessful) throw IllegalStateException("Report failed: ${it.code}") }
    }
}
