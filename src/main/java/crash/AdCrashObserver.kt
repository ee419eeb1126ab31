/*
 * Records which ads were on screen and which config was in use, so a crash report can describe
 * them. CrashSessionInfo keeps that live state in volatile fields and a concurrent map, plus a
 * pending flag and a last-crash time in preferences that outlive the process. install builds both,
 * keeps the handler installed before it for chaining, and registers itself as the default handler.
 */
package crash

import android.content.Context
import android.content.SharedPreferences
import androidx.room.c_2
import app.device.DeviceParams
import battery.BatteryMonitor
import com.lorrafen.ads.AdType
import com.lorrafen.analytics.event.Event

/** One part of the "ad_crash" report: puts its params into the event. */
fun interface CrashInfo {
    fun onEvent(builder: Event.Builder)
}

/** The ads config's primary and secondary network lists, as the report carries them. */
class ConfigInfo(val primaryInfo: CrashInfo, val secondaryInfo: CrashInfo)

/** What the report says about the device. */
class CrashContext(val deviceInfo: CrashInfo)

/**
 * The ad session a crash ends: the ad on screen, the ads config and the ad of each type, set by the
 * ads as they change; and the crash state kept across starts.
 */
class CrashSessionInfo(private val preferences: SharedPreferences) {

    @Volatile
    var currentAd: CrashInfo? = null

    @Volatile
    var config: ConfigInfo? = null

    val ads = java.util.concurrent.ConcurrentHashMap<AdType, CrashInfo>()

    /** A crash of an earlier run whose report never went out. */
    private val pendingAtStart = preferences.getBoolean(KEY_PENDING, false)

    /** An ad of [type] has shown (it is the ad on screen) or gone. */
    fun onAdState(type: AdType, shown: Boolean) {
        val name = type.name.lowercase()
        // A banner doesn't cover a full-screen ad.
        if (!shown) currentAd = null else if (type != AdType.BANNER || currentAd == null) currentAd = CrashInfo { it.putString(name, "type") }
        // Each type keeps only its latest state, which replaces the previous entry.
        ads[type] = CrashInfo { it.putString(if (shown) "shown" else "closed", "${name}_state") }
    }

    fun currentAdInfo() = currentAd

    fun configInfo() = config

    fun adInfo(type: AdType) = ads[type]

    fun threadCount() = Thread.activeCount()

    fun hasIssue() = pendingAtStart

    /**
     * commit writes synchronously, so the flag reaches disk before the crashing process dies.
     */
    fun setCrashPending(pending: Boolean) = preferences.edit().putBoolean(KEY_PENDING, pending).commit()

    fun setLastCrashTime(time: Long) = preferences.edit().putLong(KEY_LAST_CRASH, time).commit()

    fun lastCrashTime() = preferences.getLong(KEY_LAST_CRASH, 0L)

    private companion object {
        const val KEY_PENDING = "crash_pending"
        const val KEY_LAST_CRASH = "last_crash_time"
    }
}

/**
 * The uncaught-exception handler of the ads: marks the crash pending, reports it as "ad_crash"
 * (androidx.room.c_2 case 1), then hands the exception on to the handler installed before it.
 */
class AdCrashObserver(
    val crashContext: CrashContext,
    val sessionInfo: CrashSessionInfo,
    private val previous: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, error: Throwable) {
        // Any failure while recording or reporting is swallowed, so the previous handler always
        // gets the exception.
        runCatching {
            sessionInfo.setCrashPending(true)
            c_2(this, 1).invoke(null)
        }
        previous?.uncaughtException(thread, error)
    }

    companion object {
        @Volatile
        var instance: AdCrashObserver? = null

        fun install(context: Context): AdCrashObserver {
            val device = DeviceParams(context, BatteryMonitor(context))
            val session = CrashSessionInfo(context.getSharedPreferences("com.lorrafen.ads.crash", Context.MODE_PRIVATE))
            // The current default handler is captured before it is replaced, so the chain keeps
            // whatever was installed earlier.
            return AdCrashObserver(CrashContext(device::appendDeviceParams), session, Thread.getDefaultUncaughtExceptionHandler())
                .also { instance = it; Thread.setDefaultUncaughtExceptionHandler(it) }
        }
    }
}
