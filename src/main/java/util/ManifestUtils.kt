/*
 * Reads a string entry from the application's manifest meta-data; the result is null when there is
 * no meta-data or the key holds no string.
 */
package util

import android.content.Context
import android.content.pm.PackageManager

object ManifestUtils {
    /** The string meta-data [key] of the application in the manifest, or null. */
    fun getMetaData(context: Context, key: String): String? =
        context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(key)
}
