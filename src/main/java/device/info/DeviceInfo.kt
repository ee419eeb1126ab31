/*
 * Gathers the device, app and identifier values that DeviceInfoSerializer turns into JSON. Build
 * fields, the locale, the time zone and the density are read once, at construction. The app name,
 * app versions, installer and screen size wait for their first read. The advertising, tracking and
 * instance ids arrive later, when the subscriptions made in init deliver them, so the serializer
 * may see null or false at first.
 */
package device.info

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import com.lorrafen.find.word.games.R
import core.CoreApi
import session.SessionTracker
import errors.ErrorReporter
import identification.IdentificationApi
import java.util.Locale
import java.util.TimeZone

/**
 * The context is kept for the lazy reads here, and for the serializer's memory and locale reads.
 */
class DeviceInfo(
    val context: Context
) {

    /**
     * Taken from the CoreApi instance when this object is constructed.
     */
    val sessionTracker: SessionTracker = CoreApi.getInstance().getSessionTracker()

    /** The sessions counted apart, sent as "session_ns". */
    val sessionNsTracker: SessionTracker = CoreApi.getInstance().getNewSessionTracker()

    /**
     * Stays null until the identification API's advertising-id call succeeds.
     */
    var advertisingId: String? = null

    /**
     * Read once, at construction, from a string resource.
     */
    val universalId: String = context.getString(
        R.string.easy_settings_android_universal_id
    )

    /**
     * Null until the stream in init emits. Each later emission replaces the value.
     */
    var firebaseInstanceId: String? = null

    /**
     * Filled the same way as firebaseInstanceId, from its own stream.
     */
    var adjustId: String? = null

    /**
     * Stays false until the limit-ad-tracking call succeeds, so the serializer sends 0 until then.
     */
    var isLimitAdTrackingEnabled: Boolean = false
    /**
     * The Build values are fixed for the process. Copying them here just gives the serializer one
     * place to read from.
     */
    val device: String = Build.DEVICE
    val brand: String = Build.BRAND
    val manufacturer: String = Build.MANUFACTURER
    val model: String = Build.MODEL
    /**
     * A fixed value, whatever the device.
     */
    val platform: String = "android"

    /** "tablet" from 600 dp of smallest width, else "phone". */
    val type: String = if (context.resources.configuration.smallestScreenWidthDp >= 600) "tablet" else "phone"
    /**
     * The user-visible release string, for example "14".
     */
    val osVersion: String = Build.VERSION.RELEASE
    /**
     * Taken at construction, so a later change to the default locale is not seen here.
     */
    val locale: Locale = Locale.getDefault()

    /**
     * Raw offset from UTC in hours.
     */
    val utcOffset: Float = TimeZone.getDefault().rawOffset / 3.6E06F
    /**
     * Same value as bundleId.
     */
    val packageName: String = context.packageName
    /**
     * Read on first access rather than at construction, e.g. "1080x2400".
     */
    val screenResolution: Lazy<String> = lazy {
        // Read when first used, so orientation at that moment decides the order. Portrait gives
        // "1080x2400", landscape "2400x1080".
        val metrics = context.resources.displayMetrics
        formatResolution(
            point = Point(metrics.widthPixels, metrics.heightPixels)
        )
    }
    val appName: Lazy<String> = lazy {
        // The label is a CharSequence, turned into a plain string.
        context.applicationInfo.loadLabel(context.packageManager).toString()
    }
    val bundleId: String = context.packageName
    /**
     * A null versionName becomes an empty string.
     */
    val appVersion: Lazy<String> = lazy {
        // Each lazy field calls getPackageInfo itself, and only once, since lazy keeps the first
        // result.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
    val appVersionCode: Lazy<String> = lazy {
        // The integer version code as text, for example "42".
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
    }
    val installer: Lazy<String> = lazy {
        // A null installer name is reported as "unknown".
        context.packageManager.getInstallerPackageName(context.packageName) ?: DENSITY_UNKNOWN
    }
    /**
     * The raw dpi as digits, for example "420".
     */
    val density: String = context.resources.displayMetrics.densityDpi
        .toString()

    /**
     * Only exact bucket values get a name; in-between densities such as 420 dpi report "unknown".
     */
    val densityName: String = when (context.resources.displayMetrics.densityDpi) {
        // Each branch matches one platform bucket constant. For example, 480 dpi is DENSITY_XXHIGH
        // and gives "XXHDPI".
        DisplayMetrics.DENSITY_LOW -> DENSITY_LOW
        DisplayMetrics.DENSITY_MEDIUM -> DENSITY_MEDIUM
        DisplayMetrics.DENSITY_TV -> DENSITY_TV
        DisplayMetrics.DENSITY_HIGH -> DENSITY_HIGH
        DisplayMetrics.DENSITY_XHIGH -> DENSITY_XHIGH
        DisplayMetrics.DENSITY_XXHIGH -> DENSITY_XXHIGH
        DisplayMetrics.DENSITY_XXXHIGH -> DENSITY_XXXHIGH
        else -> DENSITY_UNKNOWN
    }

    /**
     * Get module version
     */
    val moduleVersion: String = "5.7.0"

    /**
     * Get full module version (version + type)
     */
    val fullModuleVersion: String = "5.7.0-streamB"

    /**
     * Get module type
     */
    val moduleType: String = "streamB"

    /**
     * These identifier fields start as null or false and are filled in by the subscriptions, so a
     * read soon after construction may still see the defaults.
     */
    init {
        // One identification API instance serves all four subscriptions.
        val identification = IdentificationApi.getInstance()
        // The Disposable that subscribe returns is not kept, so nothing here cancels this
        // subscription.
        identification.getAdvertisingId()
            .doOnSuccess { advertisingId = it }
            .subscribe()
        identification.limitAdTracking
            .doOnSuccess { isLimitAdTrackingEnabled = it }
            .subscribe()
        // Failures here are reported and swallowed so that construction still succeeds.
        try {
            // The try covers only exceptions thrown while building or subscribing the stream, not
            // values that arrive later.
            identification.firebaseInstanceId
                .doOnNext { firebaseInstanceId = it }
                .subscribe()
        } catch (e: Exception) {
            // The wrapped message names which id failed, and the original exception is kept as the
            // cause.
            ErrorReporter.report(RuntimeException("AAM-4412: firebaseInstanceId", e))
        }
        try {
            identification.adjustId
                .doOnNext { adjustId = it }
                .subscribe()
        } catch (e: Exception) {
            // Reported the same way as the instance-id failure, under its own field name.
            ErrorReporter.report(RuntimeException("AAM-4412: adjustId", e))
        }
    }

    /**
     * These constants are the names densityName reports. DENSITY_UNKNOWN also stands in for a
     * missing installer.
     */
    companion object {

        internal const val DENSITY_LOW: String = "LDPI"
        internal const val DENSITY_MEDIUM: String = "MDPI"
        internal const val DENSITY_HIGH: String = "HDPI"
        internal const val DENSITY_TV: String = "TV"
        internal const val DENSITY_XHIGH: String = "XHDPI"
        internal const val DENSITY_XXHIGH: String = "XXHDPI"
        internal const val DENSITY_XXXHIGH: String = "XXXHDPI"
        internal const val DENSITY_UNKNOWN: String = "unknown"

        /**
         * A null point gives "unknown"; a 1080 by 2400 point gives "1080x2400".
         */
        fun formatResolution(point: Point?): String {
            // Only a non-null point is formatted, as width, then "x", then height.
            return point?.let {
                "${it.x}x${it.y}"
            } ?: "unknown"
        }

    }

}
