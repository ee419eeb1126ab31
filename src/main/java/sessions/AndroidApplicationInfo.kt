/*
 * Groups the package name, version strings, device manufacturer, and process details for the
 * current process and the app's processes.
 */
package sessions

data class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val deviceManufacturer: String,
    val currentProcessDetails: ProcessDetails,
    val appProcessDetails: ArrayList<ProcessDetails>
)
