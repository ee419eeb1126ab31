/*
 * Builds the registry's adapters on the Robolectric application. It checks their order, how each
 * adapter turns a ConsentAds value into the SDK's consent settings, and how enableTesting sets
 * test flags. It also checks that the Inneractive adapter holds consent back until its init
 * completes, and how NetworkSettings decides per network. The SDK settings read here are static,
 * so values set in one test remain for the next.
 */
package ads.consent

import androidx.test.core.app.ApplicationProvider
import app.consent.ConsentAds
import com.amazon.device.ads.AdRegistration
import com.applovin.sdk.AppLovinSdk
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.facebook.ads.AdSettings
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.inmobi.sdk.InMobiSdk
import io.bidmachine.BidMachine
import com.ironsource.mediationsdk.IronSource
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.fragmentation.BaseAdNetworkFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import p3.NetworkSettings

@RunWith(RobolectricTestRunner::class)
class FragmentRegistryTest {

    /**
     * One adapter list per test instance, read once from the registry's fragments value.
     */
    private val adapters = FragmentRegistry(ApplicationProvider.getApplicationContext()).fragments.value

    @Test
    fun loadsTheNetworksPresentAndPushesConsent() {
        // The registry's fixed order, joined with joinToString's default comma and space.
        assertEquals(
            "applovin, amazon, bidmachine, facebook, inneractive, ironsource, unity, inmobi, pubnative, moloco, ogury, tiktok, mintegral, vungle, renlarix",
            adapters.joinToString { it.adNetwork.networkName }
        )
        val ironSource = adapters.first { it.adNetwork == AdNetwork.IronSource }
        // GDPR does not apply and CCPA does, with personalized false. IronSource gets consent
        // false and the do_not_sell meta data "true".
        ironSource.iabConsentConsumer!!(ConsentAds(isGdprApplicable = false, isCcpaApplicable = true, personalized = false))
        assertEquals(false, IronSource.consent)
        assertEquals("true", IronSource.metaData["do_not_sell"])
        val tikTok = adapters.first { it.adNetwork == AdNetwork.TikTok }
        // With GDPR applicable and personalized true, TikTok's static gdprConsent becomes 1.
        tikTok.iabConsentConsumer!!(ConsentAds(isGdprApplicable = true, isCcpaApplicable = false, personalized = true))
        assertEquals(1, PAGConfig.gdprConsent)
    }

    @Test
    fun testingAndAmazonConsentGoThroughTheMergedGroups() {
        // enableTesting is null for adapters with no testing switch, so ?.invoke skips them.
        adapters.forEach { it.enableTesting?.invoke(true) }
        assertEquals(listOf(true, true, InMobiSdk.LogLevel.DEBUG), listOf(AdSettings.isTestMode, BidMachine.isTestMode, InMobiSdk.logLevel))
        assertEquals(true, AppLovinSdk.getInstance(ApplicationProvider.getApplicationContext()).settings.isVerboseLoggingEnabled)
        val amazon = adapters.first { it.adNetwork == AdNetwork.Amazon }
        // GDPR applicable and not personalized gives Amazon the EXPLICIT_NO status.
        amazon.iabConsentConsumer!!(ConsentAds(isGdprApplicable = true, isCcpaApplicable = false, personalized = false))
        assertEquals(AdRegistration.ConsentStatus.EXPLICIT_NO, AdRegistration.getConsentStatus())
    }

    @Test
    fun inneractiveKeepsConsentUntilInitialized() {
        val inneractive = adapters.first { it.adNetwork == AdNetwork.Inneractive } as BaseAdNetworkFragment
        // Cleared first because the static may keep a value from an earlier test.
        InneractiveAdManager.usPrivacyString = null
        inneractive.iabConsentConsumer!!(ConsentAds(isGdprApplicable = true, isCcpaApplicable = true, personalized = true))
        // Before init completes, the consent is kept and not yet written to the SDK.
        assertNull(InneractiveAdManager.usPrivacyString)
        // Completing initCompletable releases the held consent, which then sets the privacy
        // string.
        inneractive.initCompletable.onComplete()
        assertEquals("1YNN", InneractiveAdManager.usPrivacyString)
    }

    @Test
    fun primaryListDecidesBeforeSecondary() {
        // Ogury is in the first list, flagged false, so it is off even though the second list,
        // flagged true, names it too. Moloco is only in the second list, so it is on. Vungle is in
        // neither, so it is off.
        val settings = NetworkSettings(listOf(AdNetwork.Ogury), false, listOf(AdNetwork.Ogury, AdNetwork.Moloco), true)
        assertEquals(
            listOf(false, true, false),
            listOf(AdNetwork.Ogury, AdNetwork.Moloco, AdNetwork.Vungle).map(settings::isEnabled)
        )
    }
}
