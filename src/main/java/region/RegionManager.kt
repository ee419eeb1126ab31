/*
 * Keeps the region in SharedPreferences under "region" and "region_source", stored by enum name,
 * and mirrors it in state. detectRegion makes one blocking GET per subscription on the io
 * scheduler, moving state to Detecting and then to Detected or Failed. appliesStates and
 * regionChanges publish the same outcome, and RegionSettings reads the consent list entries from
 * the same prefs.
 */
package region

import app.consent.ConsentSetting
import app.consent.partners.AdsPartnerListStateInfo
import android.content.SharedPreferences
import app.logging.ConsentLog
import app.network.ServerSettings
import applies.AppliesResponse
import applies.AppliesState
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.logging.Level
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import okhttp3.Request

/** [value]: the region's number, sent to the privacy portal. */
enum class Region { UNKNOWN, EU, OTHER, US_CA;
    /**
     * Based on the ordinal: UNKNOWN 0, EU 1, OTHER 2, US_CA 3, so reordering the constants changes
     * the numbers.
     */
    val value get() = ordinal
}

/** Where the region came from: not known yet, the region server, or the user. */
enum class RegionSource { NONE, SERVER, MANUAL }

class RegionData(val region: Region, val requiresConsent: Boolean)

sealed class RegionState {
    object Initial : RegionState()
    object Detecting : RegionState()
    class Failed(val error: Throwable) : RegionState()
    class Detected(val regionData: RegionData) : RegionState() {
        val result get() = regionData
    }
}

/**
 * The user's region, detected by the region server (GET `region`) and stored; the server may
 * also ask for stored consent to be reset.
 */
class RegionManager(private val prefs: SharedPreferences, private val client: OkHttpClient = OkHttpClient()) {

    /**
     * A stored known region seeds Detected; e.g. a stored "US_CA" gives Detected(US_CA,
     * requiresConsent false), while a missing or unrecognised name gives Initial.
     */
    val state = MutableStateFlow<RegionState>(
        getRegion().takeIf { it != Region.UNKNOWN }?.let { RegionState.Detected(RegionData(it, it == Region.EU)) }
            ?: RegionState.Initial
    )
    val regionState get() = state
    fun detectionState() = state
    /**
     * Replays the last applies state to new collectors; the extra buffer lets tryEmit succeed
     * while collectors lag, until the buffer fills.
     */
    val appliesStates = MutableSharedFlow<AppliesState>(replay = 1, extraBufferCapacity = 16)
    private val changes = PublishSubject.create<Region>()
    val regionChanges: Observable<Region> = changes

    /**
     * Returns the stored region at once, without waiting for detection, or UNKNOWN if none is
     * stored.
     */
    fun await(): Region = getRegion()

    fun getRegion(): Region = Region.values().firstOrNull { it.name == prefs.getString("region", null) } ?: Region.UNKNOWN

    fun getRegionSource(): RegionSource =
        RegionSource.values().firstOrNull { it.name == prefs.getString("region_source", null) } ?: RegionSource.NONE

    fun detectRegion(): Single<Region> = Single.fromCallable {
        state.value = RegionState.Detecting
        appliesStates.tryEmit(AppliesState.AppliesLoading)
        // Built by plain concatenation, so ServerSettings.baseUrl must end with a slash.
        val request = Request.Builder().url(ServerSettings.baseUrl + "region").build()
        val response = try {
            client.newCall(request).execute().use {
                // check throws IllegalStateException on a non-2xx code, which the catch below
                // handles like an I/O error; use closes the response either way.
                check(it.isSuccessful) { "region request failed: ${it.code}" }
                Gson().fromJson(it.body!!.string(), AppliesResponse::class.java)
            }
        } catch (e: Exception) {
            // A failure leaves the stored region untouched, reports Failed and RequestFailed, then
            // rethrows so that the Single errors.
            state.value = RegionState.Failed(e)
            appliesStates.tryEmit(AppliesState.RequestFailed(e))
            throw e
        }
        // A name outside the enum falls back to OTHER; e.g. "EU" gives EU, while "BR" gives OTHER.
        val region = Region.values().firstOrNull { it.name == response.region } ?: Region.OTHER
        if (ConsentLog.isEnabled) ConsentLog.logger.log(Level.CONFIG, "[RegionManager] region detected: $region")
        // Saved before state turns Detected, so getRegion already returns the new region by the
        // time collectors see it.
        prefs.edit().putString("region", region.name).putString("region_source", RegionSource.SERVER.name).apply()
        appliesStates.tryEmit(AppliesState.RequestSuccessful(response))
        state.value = RegionState.Detected(RegionData(region, region == Region.EU))
        changes.onNext(region)
        region
    }.subscribeOn(Schedulers.io())

    /** The vendor and ads-partner list states stored with the region answer. */
    val settings = RegionSettings(prefs)

    fun isCompleted() = state.value is RegionState.Detected

    fun getState() = state.value

    fun getAdsPartnerListStateInfo() = settings.getAdsPartnerListStatePref().get()?.let(AdsPartnerListStateInfo::fromJson)

    /** Forgets the stored region. */
    fun clearAll() {
        // Resets state to Initial but emits nothing on regionChanges or appliesStates, and it
        // leaves the RegionSettings entries in place.
        prefs.edit().remove("region").remove("region_source").apply()
        state.value = RegionState.Initial
    }
}

class RegionSettings(private val prefs: SharedPreferences) {
    fun getAdsPartnerListStatePref() = ConsentSetting<String>(prefs, "ads_partner_list_state")
    fun getVendorListPref() = ConsentSetting<String>(prefs, "vendor_list")
    fun getVendorListEtag(): String? = prefs.getString("vendor_list_etag", null)
    fun getAdsPartnerListEtag(): String? = prefs.getString("ads_partner_list_etag", null)
}
