/*
 * Implements a one-argument function whose body is chosen by the kind given at construction and
 * run against the stored target. Kind 0 builds a Room solution by reflection from the matches
 * passed in and keeps it in a shared reference when it sorts lower. Kind 1 fills an "ad_crash"
 * event from the crash observer's session and device data, sends it, then clears the pending-crash
 * flag and stamps the crash time. Any other kind completes the ads core's init completable.
 */
package androidx.room

import com.lorrafen.ads.AdType
import com.lorrafen.ads.AdsCore
import com.lorrafen.analytics.event.Event
import crash.AdCrashObserver
import tracking.EventTracker

/**
 * Any kind other than 0 or 1 takes the final branch, so an unknown kind still completes the ads
 * core init.
 */
class c_2(target: Any?, kind: Int) : (Any?) -> Any? {

    // Selects which body invoke runs.
    @JvmField
    val a: Int = kind

    /**
     * Each branch casts this target to its own type; nothing checks it at construction, so a wrong
     * type only shows as a ClassCastException when invoke runs.
     */
    @JvmField
    val b: Any? = target

    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> {
                // The resolver's search keeps the best solution: the one built from these matches
                // when it sorts first (Room's Solution is private, so it is reached by reflection).
                @Suppress("UNCHECKED_CAST")
                val best = b as kotlin.jvm.internal.Ref.ObjectRef<Comparable<Any?>>
                // The companion is looked up again on every call; get(null) works because the
                // field is static, and setAccessible lets the private nested class be read.
                val companion = Class.forName("androidx.room.AmbiguousColumnResolver\$Solution").getDeclaredField("Companion").apply { isAccessible = true }.get(null)
                @Suppress("UNCHECKED_CAST")
                val solution = companion.javaClass.getMethod("build", List::class.java).invoke(companion, o) as Comparable<Any?>
                // Only a strictly smaller solution replaces the held one, so on a tie the earlier
                // solution stays.
                if (solution < best.element) best.element = solution
                Unit
            }
            1 -> {
                val observer = b as AdCrashObserver
                val crashContext = observer.crashContext
                val sessionInfo = observer.sessionInfo
                val currentAdInfo = sessionInfo.currentAdInfo()
                val configInfo = sessionInfo.configInfo()
                val bannerInfo = sessionInfo.adInfo(AdType.BANNER)
                val interstitialInfo = sessionInfo.adInfo(AdType.INTERSTITIAL)
                val rewardedInfo = sessionInfo.adInfo(AdType.REWARDED)
                val threadCount = sessionInfo.threadCount()
                // The flag becomes 1 or 0 because the event stores it as an int.
                val issue = if (sessionInfo.hasIssue()) 1 else 0
                val builder = Event.Builder("ad_crash")
                // Without a current ad, a fixed string pair is written in its place, so the event
                // still carries an entry there.
                if (currentAdInfo != null) {
                    currentAdInfo.onEvent(builder)
                } else {
                    builder.putString("no", "type")
                }
                crashContext.deviceInfo.onEvent(builder)
                // Config, banner, interstitial and rewarded info are each optional; a null one
                // adds nothing, so the event holds only what the session has.
                if (configInfo != null) {
                    configInfo.primaryInfo.onEvent(builder)
                }
                if (configInfo != null) {
                    configInfo.secondaryInfo.onEvent(builder)
                }
                if (bannerInfo != null) {
                    bannerInfo.onEvent(builder)
                }
                if (interstitialInfo != null) {
                    interstitialInfo.onEvent(builder)
                }
                if (rewardedInfo != null) {
                    rewardedInfo.onEvent(builder)
                }
                builder.putInt(threadCount, "thread_count")
                builder.putInt(issue, "issue")
                val event = builder.build()
                // The event is sent before the pending flag is cleared, so if sending throws, the
                // crash stays pending and no time is stamped.
                EventTracker.send(event)
                sessionInfo.setCrashPending(false)
                sessionInfo.setLastCrashTime(System.currentTimeMillis())
                Unit
            }
            else -> {
                (b as AdsCore).initCompletable.onComplete()
                Unit
            }
        }
    }
}
