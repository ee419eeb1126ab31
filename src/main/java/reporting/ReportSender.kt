/*
 * Holds what ReportRequest and ReportCallback take: the client, the URL, the purchase serializer,
 * the device serializer and the reported set. The reported set lives only in memory, so each new
 * sender starts empty. deviceSerializer uses runBlocking, so it blocks its caller until the device
 * info is serialized.
 */
package reporting

import android.content.Context
import android.net.ConnectivityManager
import app.network.ServerSettings
import billingsettings.BillingSettings
import com.google.gson.GsonBuilder
import java.util.Collections
import kotlinx.coroutines.runBlocking
import com.lorrafen.billing.entity.PurchaseInfo
import com.lorrafen.billing.web.PurchaseInfoSerializer
import okhttp3.OkHttpClient

/**
 * Reports purchases that are not acknowledged yet to the purchase report server, with the device
 * info and the billing parameters (com.adjust.sdk.j kind 6: ReportRequest, then ReportCallback).
 */
class ReportSender(context: Context, val repository: BillingSettings) {

    val client = OkHttpClient()
    /**
     * trimEnd drops trailing slashes, so a base with or without one gives exactly one slash before
     * "purchases/report".
     */
    val reportUrl get() = ServerSettings.baseUrl.trimEnd('/') + "/purchases/report"
    val purchaseSerializer = GsonBuilder().registerTypeAdapter(PurchaseInfo::class.java, PurchaseInfoSerializer()).create()
    /**
     * The sender itself, so callers reach isNetworkAvailable through connectivity.
     */
    val connectivity = this
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    /**
     * False when there is no ConnectivityManager or when no active network reports itself
     * connected.
     */
    fun isNetworkAvailable() = connectivityManager?.activeNetworkInfo?.isConnected == true

    /** The entries the server took in this session. */
    val reported: MutableSet<Any?> = Collections.synchronizedSet(HashSet())

    /** The device info as the config server gets it, with the billing params. */
    val deviceSerializer = {
        val info = device.info.DeviceInfo(context)
        runBlocking { device.info.DeviceInfoSerializer(info, null, app.config.web.ConfigHolder(attribution.AttributionCache(context)), null).serialize() }
            .apply { add("params", purchaseSerializer.toJsonTree(repository.params)) }
    }
}
