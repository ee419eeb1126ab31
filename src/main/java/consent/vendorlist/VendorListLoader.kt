/*
 * Models the vendor list as Gson reads it from JSON, and fetches it over HTTP with OkHttp.
 */
package consent.vendorlist

import com.google.gson.Gson
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The vendor list: its purposes, special purposes and features by id, the stacks that group
 * purposes, and the vendors' legitimate-interest purposes.
 */
class VendorList(
    val vendorListVersion: Int = 0,
    val tcfPolicyVersion: Int = 0,
    val purposes: Map<String, PurposeData> = emptyMap(),
    val stacks: Map<String, Stack> = emptyMap(),
    val specialPurposes: Map<String, PurposeData> = emptyMap(),
    val features: Map<String, PurposeData> = emptyMap(),
    val vendors: Map<String, Vendor> = emptyMap(),
) {
    class Vendor(
        val id: Int,
        val legIntPurposes: List<Int> = emptyList(),
        val purposes: List<Int> = emptyList(),
        val specialPurposes: List<Int> = emptyList(),
        val features: List<Int> = emptyList(),
        val deletedDate: String? = null,
    )
    class Stack(val id: Int, val name: String, val description: String, val purposes: List<Int> = emptyList())
}

object VendorListLoader {
    /** Fetches the vendor list from [url], waiting at most [timeoutMs] for the answer. */
    fun load(url: String, timeoutMs: Long): Single<VendorList?> = Single.fromCallable {
        // callTimeout bounds the whole call, from connecting through reading the body.
        val client = OkHttpClient.Builder().callTimeout(timeoutMs, TimeUnit.MILLISECONDS).build()
        client.newCall(Request.Builder().url(url).build()).execute().use {
            // A non-2xx answer fails the Single with an IllegalStateException carrying the HTTP
            // code. use closes the response in every case, including a parse failure.
            check(it.isSuccessful) { "vendor list request failed: ${it.code}" }
            Gson().fromJson(it.body!!.string(), VendorList::class.java)
        }
    }
}
