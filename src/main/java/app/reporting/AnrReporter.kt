/*
 * Builds one "ad_anr" analytics event per reportAnr call and hands it to EventDispatcher. It
 * gathers common, device, activity and session parameters from the constructor's sources. It adds
 * ad safety details when an impression was showing, the live thread count and whether the process
 * is visible. The stack trace is added only when asked for.
 */
package app.reporting

import android.app.ActivityManager
import app.activity.activityParams
import app.analytics.EventDispatcher
import app.anr.AnrReport
import app.common.CommonParams
import app.device.DeviceParams
import app.safety.SafetyInfoV1Data
import app.session.SessionTracker
import com.lorrafen.analytics.event.Event
import java.net.URLEncoder

class AnrReporter(
    val commonParams: CommonParams,
    val deviceParams: DeviceParams,
    val sessionTracker: SessionTracker,
) {

    fun reportAnr(
        anrInfo: AnrReport,
        safetyInfo: SafetyInfoV1Data?,
        shouldWriteStackTrace: Boolean,
    ) {
        val event = Event.Builder("ad_anr")
        commonParams.appendCommonParams(event)
        deviceParams.appendDeviceParams(event)

        // Without an impression the "type" field is set to "no" instead of being left out.
        if (safetyInfo != null) {
            safetyInfo.appendSafetyParams(event)
        } else {
            event.putString("no", "type")
        }

        activityParams(sessionTracker.appState).appendActivityParams(event)
        sessionTracker.sessionParams().appendSessionParams(event)

        event.putInt(Thread.activeCount(), "thread_count")

        // getMyMemoryState fills the passed object; only importance FOREGROUND or VISIBLE counts
        // as visible, anything lower gives false.
        val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(runningAppProcessInfo)
        val visible = runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
            runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
        event.bundle.putBoolean("visible", visible)

        if (shouldWriteStackTrace) {
            // URL encoding with UTF-8 turns spaces into + and newlines into %0A, so the multi-line
            // trace travels as a single string value.
            val encodedStackTrace = URLEncoder.encode(anrInfo.stackTraceText, Charsets.UTF_8.name())
            event.putString(encodedStackTrace, "stacktrace")
        }

        EventDispatcher.dispatch(event.build())
    }
}
