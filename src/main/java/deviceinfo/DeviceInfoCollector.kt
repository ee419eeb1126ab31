/*
 * Declares a source of the device-info JSON object, built on demand and able to suspend.
 */
package deviceinfo

import com.google.gson.JsonObject

/**
 * Makes the device-info JSON that a config request carries.
 */
interface DeviceInfoCollector {
    suspend fun createJson(): JsonObject
}
