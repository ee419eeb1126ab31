/*
 * Checks that MediationInitializer passes consent to the mediated networks and that AdLoadRegistry
 * switches their test modes. The first test feeds a fixed DECLINED consent plus two extra
 * ConsentAdapters that record each time they receive it. This shows adapters are served in rank
 * order, once at start and again after the mediator's init. The second test pushes consent changes
 * through a PublishSubject and checks that IronSource and DT Exchange follow them. Static SDK
 * fields are cleared before each check, so an earlier write can't satisfy it.
 */
package mediation

import adload.AdLoadRegistry
import ads.consent.ConsentAdapter
import ads.consent.FragmentRegistry
import android.content.Context
import app.consent.ConsentAds
import app.consent.ConsentInfoProvider
import app.consent.ConsentManager
import app.consent.GdprConsent
import app.consent.GdprConsentState
import com.amazon.device.ads.AdRegistration
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.ironsource.mediationsdk.IronSource
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.Mediator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import io.reactivex.subjects.PublishSubject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import region.RegionManager
import testing.TestingConfigImpl

@RunWith(RobolectricTestRunner::class)
class MediationInitializerTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Adds its network to the shared order list each time IAB consent arrives and reports rank as
     * its priority, so the list shows the order in which adapters are called.
     */
    private class Ranked(override val adNetwork: AdNetwork, val rank: Int, val order: MutableList<AdNetwork>) : ConsentAdapter {
        override val iabConsentConsumer: (ConsentAds) -> Unit = { order += adNetwork }
        override val boolConsentConsumer: ((Boolean) -> Unit)? = null
        override val enableTesting: ((Boolean) -> Unit)? = null
        override fun determineConsentPriority(mediator: Mediator) = rank
    }

    @Test
    fun consentAndTestModeReachTheNetworksAsTheAdsStart() {
        val consentManager = object : ConsentManager {
            override fun getGdprConsent() = throw UnsupportedOperationException()
            override fun getPrivacyConsent() = throw UnsupportedOperationException()
            // Only the info provider is supposed to be used; the other getters throw, so any call
            // to them fails the test.
            override fun getConsentInfoProvider() = ConsentInfoProvider(
                object : GdprConsent { override fun getState() = GdprConsentState.DECLINED },
                RegionManager(app.getSharedPreferences("mediation-test", Context.MODE_PRIVATE))
            )
        }
        val order = mutableListOf<AdNetwork>()
        val fragments = FragmentRegistry(app).fragments.value +
            listOf(Ranked(AdNetwork.Ogury, 5, order), Ranked(AdNetwork.Moloco, 2, order))
        // Cleared so the false checked below must come from the initializer.
        IronSource.consent = null

        MediationInitializer(consentManager, Mediator.ApplovinMaxMediator, fragments)
        assertEquals(false, IronSource.consent)
        // Again once MAX reports its init.
        assertEquals(listOf(AdNetwork.Moloco, AdNetwork.Ogury, AdNetwork.Moloco, AdNetwork.Ogury), order)

        // A registry built with testing enabled must turn on IronSource adapter debugging and
        // AdRegistration test mode. One built with testing off must turn both off again.
        AdLoadRegistry(TestingConfigImpl(isEnabled = true), fragments)
        assertEquals(true, IronSource.adaptersDebug)
        assertEquals(true, AdRegistration.isTestMode())
        AdLoadRegistry(TestingConfigImpl(isEnabled = false), fragments)
        assertEquals(false, IronSource.adaptersDebug)
        assertEquals(false, AdRegistration.isTestMode())
    }

    @Test
    fun theMediatorStartsAndAChangedConsentReachesTheNetworksAgain() {
        // An EU user who hasn't answered yet gives no consent.
        var state = GdprConsentState.UNKNOWN
        val changes = PublishSubject.create<Unit>()
        val prefs = app.getSharedPreferences("mediation-test2", Context.MODE_PRIVATE)
        // Committed before RegionManager is built on these preferences.
        prefs.edit().putString("region", "EU").commit()
        val provider = ConsentInfoProvider(object : GdprConsent { override fun getState() = state }, RegionManager(prefs))
        val consentManager = object : ConsentManager {
            override fun getGdprConsent() = throw UnsupportedOperationException()
            override fun getPrivacyConsent() = throw UnsupportedOperationException()
            override fun getConsentInfoProvider() = provider
            // Each onNext recomputes the consent ads from the provider, which reads the mutable
            // state at that moment.
            override fun consentObservable() = changes.map { provider.getConsentAds() }
        }
        // Cleared so the value checked after init comes from the initializer.
        InneractiveAdManager.gdprConsent = null
        MediationInitializer(consentManager, Mediator.ApplovinMaxMediator, FragmentRegistry(app).fragments.value)
        // mediatorInit must already have completed when the constructor returns.
        assertTrue(MediationInitializer.mediatorInit.hasComplete())
        assertEquals(false, IronSource.consent)
        // DT Exchange, which holds the consent until its SDK is initialized, has it once MAX's init is done.
        assertEquals(false, InneractiveAdManager.gdprConsent)

        // Changing state alone pushes nothing. The onNext below sends the new consent, after which
        // both SDKs must report true.
        state = GdprConsentState.ACCEPTED
        changes.onNext(Unit)
        assertEquals(true, IronSource.consent)
        assertEquals(true, InneractiveAdManager.gdprConsent)
    }
}
