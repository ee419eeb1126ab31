/*
 * Turns a DeviceInfo, the AB groups, the stored attribution values and an optional trigger source
 * into one JSON object with the sections ab, app, device, external_ids and sys. createJson simply
 * runs serialize. Each run reads memory info and the stored values afresh. The first run also
 * triggers DeviceInfo's lazy package-manager reads. Identifiers not yet delivered go out as JSON
 * null.
 */
package device.info

import abtest.AbTestGroups
import app.config.web.ConfigHolder
import com.google.gson.JsonObject
import com.google.gson.JsonArray
import localization.getLocalesString
import memory.getMemoryInfo
import deviceinfo.DeviceInfoCollector
import triggerapi.TriggerMetricsProvider

/**
 * Serializes device info to JSON.
 */
internal class DeviceInfoSerializer(
    val deviceInfo: DeviceInfo,
    val abGroups: AbTestGroups?,
    val attributionDataProvider: ConfigHolder,
    val triggerSource: TriggerMetricsProvider?
) : DeviceInfoCollector {

    /**
     * Meets the collector interface by building a new object on each call.
     */
    override suspend fun createJson(): JsonObject = serialize()

    /**
     * Builds the sections ab, app, device, external_ids and sys.
     */
    suspend fun serialize() : JsonObject {
        return JsonObject().apply {

            // Add AB groups
            val abJson = JsonArray().apply {
                // A null abGroups or null groups yields an empty ab array; the key is still
                // written.
                abGroups?.groups?.forEach { (name, group) ->
                    val groupJson = JsonObject().apply {
                        // Each group becomes an object with name and group keys, for example
                        // {"name":"x","group":"b"}.
                        addProperty("name", name)
                        addProperty("group", group)
                    }
                    add(groupJson)
                }
            }
            add("ab", abJson)

            // Add App and session specific info
            val appJson = JsonObject().apply {
                addProperty("app_version", deviceInfo.appVersion.value)
                addProperty("app_version_code", deviceInfo.appVersionCode.value)
                addProperty("module_version", deviceInfo.moduleVersion)
                addProperty("module_type", deviceInfo.moduleType)
                addProperty("bundle_id", deviceInfo.bundleId)
                addProperty("installer", deviceInfo.installer.value)
                // Both session counts come from the main tracker. session_ns comes from the
                // separate one.
                addProperty("s_cnt", deviceInfo.sessionTracker.getSession().count)
                addProperty("s_ver_cnt", deviceInfo.sessionTracker.getSession().versionCount)
                addProperty("session_ns", deviceInfo.sessionNsTracker.getSession().id)

                attributionDataProvider.run {
                    // Each stored attribution value is read once, through get().
                    val repo = repository

                    // Attribution entries are added only when a value is stored; otherwise the key
                    // is omitted.
                    repo.by().get()?.let {
                        addProperty("by", it)
                    }

                    repo.byCa().get()?.let {
                        addProperty("by_ca", it)
                    }
                    repo.byC().get()?.let {
                        // NaN and infinite values are dropped because JSON has no literal for
                        // them.
                        if (!it.isInfinite() && !it.isNaN()) {
                            // For example, a stored 1.5 is written while NaN is skipped, so "by_c"
                            // is simply missing.
                            addProperty("by_c", it)
                        }
                    }
                    repo.byN().get()?.let {
                        addProperty("by_n", it)
                    }
                    repo.byCaN().get()?.let {
                        addProperty("by_ca_n", it)
                    }
                    // Follows the same rule as by_c: only finite values are written.
                    repo.byCN().get()?.let {
                        if (!it.isInfinite() && !it.isNaN()) {
                            addProperty("by_c_n", it)
                        }
                    }
                }
            }

            // Triggered and metrics are added only when a source exists and returns a non-null
            // value.
            if (triggerSource != null) {
                // Adds to appJson after its apply block, but before the object is attached as
                // "app" below.
                triggerSource.getTriggered(true)?.let { appJson.add("triggered", it) }
                triggerSource.getMetrics()?.let { appJson.add("metrics", it) }
            }
            add("app", appJson)

            // Add device info
            val deviceJson = JsonObject().apply {
                val context = deviceInfo.context
                addProperty("brand", deviceInfo.brand)
                addProperty("codename", deviceInfo.device)
                addProperty("manufacturer", deviceInfo.manufacturer)
                addProperty("model", deviceInfo.model)
                addProperty("density", deviceInfo.density)
                addProperty("platform", deviceInfo.platform)
                addProperty("type", deviceInfo.type)
                addProperty("screen_resolution", deviceInfo.screenResolution.value)
                // Read afresh on every serialize, so the RAM values reflect the current moment.
                val memoryInfo = getMemoryInfo(context)
                // Bytes to decimal megabytes, truncated: 2500000000 bytes gives 2500.
                addProperty("ram_available", memoryInfo.availableBytes / 1000000L)
                // Truncated the same way as ram_available, for example 3999999999 bytes gives
                // 3999.
                addProperty("ram_total", memoryInfo.totalBytes / 1000000L)
                // Booleans are sent as 1 or 0.
                addProperty("ram_is_low", if (memoryInfo.isLowMemory) 1 else 0)
            }
            add("device", deviceJson)

            val externalIdsJson = JsonObject().apply {
                // The adid key carries adjustId. While that is still null, Gson writes a JSON
                // null, not a missing key.
                addProperty("adid", deviceInfo.adjustId)
                addProperty("advertising_id", deviceInfo.advertisingId)
                // Carries firebaseInstanceId, which is null until its stream emits.
                addProperty("installation_id", deviceInfo.firebaseInstanceId)
            }
            add("external_ids", externalIdsJson)

            val sysJson = JsonObject().apply {
                // The flag starts out false, so this is 0 until the subscription delivers the real
                // value.
                addProperty("limited_ad_tracking", if (deviceInfo.isLimitAdTrackingEnabled) 1 else 0)
                addProperty("locales", getLocalesString(deviceInfo.context))
                addProperty("os_version", deviceInfo.osVersion)
                // Sent as a string, e.g. "5.5" for a +05:30 zone.
                addProperty("utc_offset", deviceInfo.utcOffset.toString())
            }
            add("sys", sysJson)
        }
    }

}
