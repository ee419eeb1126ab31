/*
 * At construction it hands over the consent once, then subscribes to consent changes. After that
 * it starts the MAX SDK only when MAX is the mediator. The handed field links onMediatorInit with
 * the change filter. The companion's mediatorInit is shared by every instance and is completed
 * from the MAX init callback.
 */
package mediation

import ads.consent.ConsentAdapter
import app.consent.ConsentAds
import app.consent.ConsentManager
import app.consent.privacysettings.PrivacyActionHandler
import com.applovin.sdk.AppLovinSdk
import com.lorrafen.ads.Mediator
import com.lorrafen.ads.fragmentation.BaseAdNetworkFragment
import f5.LoggerHolder
import io.reactivex.subjects.CompletableSubject
import java.util.logging.Level

/**
 * Hands the user's consent to every ad network's adapter as the ads start, in the order of each
 * network's consent priority for the mediator, lowest first; again on each change of the consent
 * and once the mediator reports its init, which it starts here.
 */
class MediationInitializer(
    private val consentManager: ConsentManager,
    private val mediator: Mediator,
    private val fragments: List<ConsentAdapter>,
) {
    /**
     * The last consent handed over. The change filter compares each emission with it, so an
     * unchanged value is not handed over again. It is volatile because the filter may read it on
     * the observable's thread.
     */
    @Volatile
    private var handed: ConsentAds? = null

    init {
        onMediatorInit()
        consentManager.consentObservable().filter { it != handed }.subscribe { onMediatorInit() }
        // The mediator's own adapter holds the app's context; LevelPlay starts with its first load.
        val context = fragments.filterIsInstance<BaseAdNetworkFragment>().firstOrNull { it.adNetwork == mediator.network }?.context
        // MAX is started only when the adapter list holds a BaseAdNetworkFragment for the
        // mediator's network with a non-null context. Otherwise no SDK init happens here and
        // mediatorInit is never completed here.
        if (mediator == Mediator.ApplovinMaxMediator && context != null) {
            // Inside the init callback the order is fixed: first each fragment's initCompletable
            // completes, then PrivacyActionHandler kind 1 runs, and mediatorInit completes last.
            AppLovinSdk.getInstance(context).initializeSdk {
                // MAX's init has started its networks' SDKs (DT Exchange's among them): a held consent goes to them now.
                fragments.filterIsInstance<BaseAdNetworkFragment>().forEach { fragment -> fragment.initCompletable.onComplete() }
                PrivacyActionHandler(this, 1)(it)
                mediatorInit.onComplete()
            }
        }
    }

    /** Run again once the mediator reports its init (PrivacyActionHandler kind 1), so its adapters hold the consent too. */
    fun onMediatorInit() {
        val consent = consentManager.getConsentInfoProvider().getConsentAds()
        handed = consent
        val log = LoggerHolder.log
        if (log.enabled) log.logger.log(Level.FINE, "Consent to the networks: $consent")
        // sortedBy is stable, so adapters with equal priority keep their list order. An adapter's
        // null consumer is skipped, and an adapter with both consumers gets both forms of the
        // consent.
        for (adapter in fragments.sortedBy { it.determineConsentPriority(mediator) }) {
            adapter.iabConsentConsumer?.invoke(consent)
            adapter.boolConsentConsumer?.invoke(consent.isPersonalized())
        }
    }

    /**
     * Being in the companion, the subject is one per process. A CompletableSubject keeps its
     * completion, so subscribers that arrive late complete at once.
     */
    companion object {
        /** Completes once the mediator has reported its init; the banner shows again then (FunctionDispatcher kind 4). */
        val mediatorInit: CompletableSubject = CompletableSubject.create()
    }
}
