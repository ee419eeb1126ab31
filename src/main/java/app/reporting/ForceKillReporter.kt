/*
 * Routes callbacks by kind, covering ANR reporting, consent state and hand-offs to SDK objects.
 * Kind 0 emits an "ad_force_kill" event assembled like AnrReporter.reportAnr, and kind 3 reports a
 * detected ANR and records its time. Kind 4 returns a ConsentInfo snapshot of the consent
 * manager's state, and the last kind returns whether consent is ACCEPTED. Kinds 1, 2 and 5 pass
 * arg to a method on target and return that method's result.
 */
package app.reporting

import android.app.ActivityManager
import app.activity.activityParams
import app.analytics.EventDispatcher
import app.anr.AnrReport
import app.anr.AnrTracker
import app.consent.ConsentInfo
import app.consent.ConsentManagerImpl
import app.consent.gdpr.ConsentMigrator
import app.consent.GdprConsentState
import app.safety.createSafetyInfo
import com.lorrafen.ads.fragmentation.VungleFragment
import com.lorrafen.analytics.event.Event
import com.renlarix.sdk.AdController
import com.renlarix.sdk.exception.BaseError
import com.ogury.ad.internal.g4_2
import org.json.JSONArray

/**
 * Dispatches on kind; target and arg must match the types each branch casts to.
 */
class ForceKillReporter(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val controller = target as AnrController

            // The ANR flag is set before the event is built, so it stays set even if building or
            // dispatching the event throws.
            controller.safetyInfoStore.setAnrFlag(true)

            val safetyInfo = controller.adTypeControllers
                .asSequence()
                .mapNotNull { it.currentImpression() }
                .firstOrNull()
                ?.let(::createSafetyInfo)

            // Same parameters as reportAnr, with no stack trace and with "anr predetected" under
            // "issue" to tell this event apart from a regular ANR report.
            val reporter = controller.anrReporter
            val event = Event.Builder("ad_force_kill")
            reporter.commonParams.appendCommonParams(event)
            reporter.deviceParams.appendDeviceParams(event)
            if (safetyInfo != null) {
                safetyInfo.appendSafetyParams(event)
            } else {
                event.putString("no", "type")
            }
            activityParams(reporter.sessionTracker.appState).appendActivityParams(event)
            reporter.sessionTracker.sessionParams().appendSessionParams(event)
            event.putInt(Thread.activeCount(), "thread_count")
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            val visible = runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
            event.bundle.putBoolean("visible", visible)
            event.putString("anr predetected", "issue")
            EventDispatcher.dispatch(event.build())
            Unit
        }
        1 -> {
            AdController.a(target as AdController, arg as BaseError)
        }
        2 -> {
            VungleFragment.applyGdprConsent(target as VungleFragment, arg as Boolean)
        }
        3 -> {
            val tracker = target as AnrTracker
            val report = arg as AnrReport

            // Unlike kind 0 this maps the whole list, so currentImpression runs on every
            // controller before the first non-null result is taken.
            val safetyInfo = tracker.adTypeControllers
                .mapNotNull { info -> info.currentImpression() }
                .firstOrNull()
                ?.let(::createSafetyInfo)

            // The tracker's anrCallback must wrap an AnrController, because its config supplies
            // the stack-trace flag; any other target throws ClassCastException.
            val shouldWriteStackTrace = (tracker.anrCallback.target as AnrController).config.stackTraceEnabled

            tracker.anrReporter.reportAnr(
                anrInfo = report,
                safetyInfo = safetyInfo,
                shouldWriteStackTrace = shouldWriteStackTrace
            )
            // The time in epoch milliseconds is saved only after reportAnr returns, so a report
            // that throws leaves the previous time in storage.
            tracker.storage.saveLastAnrTime(System.currentTimeMillis())
            Unit
        }
        4 -> {
            val manager = target as ConsentManagerImpl
            val isEuUser: Boolean = manager.deviceInfo.isEuUser()
            val regionCode = manager.regionSource.getRegion()
            val isGdprApplied: Boolean = manager.consentRepository.isApplied()
            val isGdprConsentGranted = manager.consentRepository.getGdprState()
            val tcfString = manager.consentRepository.preferences.getConsentString().get()
            val gdprApplies: Boolean = manager.regionProvider.isCompleted()
            val adsPartnerListState = manager.regionProvider.getState()
            val adsPartnerListStateStored = manager.regionProvider.settings.getAdsPartnerListStatePref().get()
            val vendorListEtag = manager.regionProvider.settings.getVendorListEtag()
            val adsPartnerListEtag = manager.regionProvider.settings.getAdsPartnerListEtag()
            // When no partner-list state is stored, this becomes an empty map rather than null.
            val appliedVendorList = manager.regionProvider.getAdsPartnerListStateInfo()?.partnerStates ?: emptyMap()
            val currentVendorList = manager.regionProvider.settings.getVendorListPref().get()
            val isRestored: Boolean = manager.restoreTracker.isRestored()
            // Arguments are passed by position, so their order must match ConsentInfo's
            // constructor.
            ConsentInfo(
                isEuUser,
                regionCode,
                isGdprApplied,
                isGdprConsentGranted,
                tcfString,
                gdprApplies,
                adsPartnerListState,
                adsPartnerListStateStored,
                vendorListEtag,
                adsPartnerListEtag,
                appliedVendorList,
                currentVendorList,
                isRestored
            )
        }
        5 -> {
            g4_2.a(target as g4_2, arg as JSONArray)
        }
        else -> {
            // Returns true only for ACCEPTED; every other state gives false.
            val migrator = target as ConsentMigrator
            migrator.consentStateProvider.getConsentState() == GdprConsentState.ACCEPTED
        }
    }
}
