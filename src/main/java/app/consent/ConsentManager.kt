/*
 * Declares the consent API and the parts the consent manager is built from. ConsentAds derives the
 * ad networks' consent from the GDPR answer, the region and the CCPA provider. The file also holds
 * stored flow flags, the analytics hook and small flows that filter the manager's triggers.
 * ConsentInfoProvider and the event decorator read properties of ConsentManagerProvider, so they
 * work only after ConsentManagerProvider.init has set those properties.
 */
package app.consent

import android.app.Activity
import android.content.SharedPreferences
import com.lorrafen.unity.ActivityProvider
import consent.ConsentScreen
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import preferences.PreferenceStorage
import region.Region
import region.RegionManager
import region.RegionState

typealias ConsentStep = ConsentScreen
typealias ScreenState = ConsentScreen
typealias IabConsent = ConsentAds
typealias ConsentUpdate = ConsentAds

/** The public consent API. */
interface ConsentManager {
    fun getGdprConsent(): GdprConsent
    fun getPrivacyConsent(): PrivacyConsentManager
    fun getConsentInfoProvider(): ConsentInfoProvider

    /** The ads consent, the current one first, then each change. */
    fun consentObservable(): Observable<ConsentAds> = Observable.just(getConsentInfoProvider().getConsentAds())
}

/** The consent that the ad networks are given. */
data class ConsentAds(
    val isGdprApplicable: Boolean,
    val isCcpaApplicable: Boolean,
    private val personalized: Boolean,
    val tcfString: String = "",
) {
    fun isPersonalized() = personalized
    /**
     * Builds the four-character US privacy string. Where CCPA applies, personalized ads give
     * "1YNN" and non-personalized ads give "1YYN". Where CCPA doesn't apply the string is "1---".
     */
    fun usPrivacyString() = if (isCcpaApplicable) "1Y${if (personalized) "N" else "Y"}N" else "1---"
}

/** Tells the ad networks' consent from the GDPR answer and the region. */
class ConsentInfoProvider(private val gdpr: GdprConsent, private val regionManager: RegionManager) {
    /**
     * Built fresh on each call, so it reflects the region and answers stored at that moment.
     * isCcpaApplicable reads ConsentManagerProvider.ccpa, which init must have set first.
     */
    fun getConsentAds() = ConsentAds(
        isGdprApplicable = regionManager.getRegion() == Region.EU,
        isCcpaApplicable = ConsentManagerProvider.ccpa.settings.applies().get(),
        // An unanswered GDPR state is consent only where GDPR doesn't apply.
        personalized = gdpr.getState().let { it == GdprConsentState.ACCEPTED || it == GdprConsentState.UNKNOWN && regionManager.getRegion() != Region.EU },
    )
}

/** Stored flags of the consent flow. */
class ConsentSettings(storage: PreferenceStorage) {
    /**
     * finalConsentProvided returns whatever getBoolean gave when these settings were built.
     */
    private val finalConsent = storage.getBoolean("final_consent_provided", false)
    fun finalConsentProvided() = finalConsent
}

/** The consent events' sender; the manager holds it for the screens. */
class ConsentAnalytics {
    /** Adds the consent params to each event the consent screens send. */
    val eventDecorator = EventDecorator { ConsentManagerProvider.instance.analytics.fillEvent(it) }

    /**
     * A fun interface, so the decorator can be a lambda, as eventDecorator is. That lambda reads
     * ConsentManagerProvider.instance each time it runs, so it works only after init has assigned
     * it.
     */
    fun interface EventDecorator {
        fun decorate(builder: com.lorrafen.analytics.event.Event.Builder)
    }
}

/** The consent flow's configuration. */
class Consent

/** A pending consent request. */
interface ConsentRequest
class IdleRequest : ConsentRequest
class IdleRetryRequest : ConsentRequest

/** The resumed activity. */
class ActivityTracker {
    /**
     * Nullable, so callers must handle the case where no activity is current.
     */
    fun currentActivity(): Activity? = ActivityProvider.getActivity()
}

/** Session starts (101) only, as the manager's triggers. */
internal class SessionStartFlow(private val upstream: Flow<Int>, private val manager: ConsentManagerImpl) : Flow<Any?> {
    /**
     * Passes on each upstream value equal to 101 and drops all others. Collection runs in the
     * collector's coroutine.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.collect { if (it == 101) collector.emit(it) }
}

/** Steps other than FINISH. */
internal class ConsentStepFlow(private val upstream: Flow<ConsentStep>, private val manager: ConsentManagerImpl) : Flow<ConsentStep> {
    /**
     * Forwards every step except FINISH, in order. FINISH is dropped rather than ending the flow,
     * so collection goes on past it.
     */
    override suspend fun collect(collector: FlowCollector<ConsentStep>) =
        upstream.collect { if (it != ConsentStep.FINISH) collector.emit(it) }
}

/** The region states seen while connected. */
internal class ConnectionRestoredFlow(private val upstream: Flow<Pair<Boolean, RegionState>>) : Flow<RegionState> {
    /**
     * Emits the region state of each pair whose first value is true and drops the rest. Repeated
     * states are passed on as they come.
     */
    override suspend fun collect(collector: FlowCollector<RegionState>) =
        upstream.collect { if (it.first) collector.emit(it.second) }
}
