/*
 * Checks, for an EU user, that consent answers are persisted and end the GDPR requirement.
 * AppliesStateHandler keeps the ads gate closed while loading and opens it either after 1000 ms or
 * on an answer. An answer with resetConsent wipes every stored consent. The handler is fed states
 * by hand, each round starting from Idle and then AppliesLoading.
 */
package com.lorrafen.consent2

import app.consent.AppliesStateHandler
import app.consent.ConsentManagerProvider
import app.consent.EasyConsentState
import app.consent.GdprConsentManager
import app.consent.GdprConsentState
import applies.AppliesResponse
import applies.AppliesState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConsentStateTest {

    @Test
    fun answersAreStoredTheAdsGateOpensAndAResetWipesThem() = runBlocking {
        startApp("EU")
        val manager = ConsentManagerProvider.instance
        manager.regionManager.detectRegion().blockingGet()
        assertTrue(manager.isGdprConsentRequired())
        manager.gdprConsentManager.updateState(GdprConsentState.DECLINED)
        manager.easyConsentManager.updateState(EasyConsentState.ACCEPTED)
        // A new GdprConsentManager over the same preferences reads the stored value, which shows
        // the answer was persisted and not only kept in memory.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.lorrafen.consent", 0)
        assertEquals(GdprConsentState.DECLINED, GdprConsentManager(prefs).getState())
        // Once GDPR has an answer, consent is no longer required, even in the EU.
        assertFalse(manager.isGdprConsentRequired())

        // Loading: the gate opens after 1000 ms without an answer.
        val handler = AppliesStateHandler(manager, Ref.LongRef())
        handler(AppliesState.Idle)
        handler(AppliesState.AppliesLoading)
        assertEquals(false, manager.adsEnabledSubject.value)
        // A 1300 ms sleep is the 1000 ms timeout plus a 300 ms margin.
        Thread.sleep(1300)
        assertEquals(true, manager.adsEnabledSubject.value)

        // An answer within 1000 ms opens it too, and resetConsent wipes the stored consent.
        handler(AppliesState.Idle)
        handler(AppliesState.AppliesLoading)
        // The answer arrives well within 1000 ms, so the gate is already open. resetConsent clears
        // the GDPR and easy consent states, the GDPR timestamp and the final consent flag.
        handler(AppliesState.RequestSuccessful(AppliesResponse("EU", resetConsent = true)))
        assertEquals(true, manager.adsEnabledSubject.value)
        assertEquals(GdprConsentState.UNKNOWN, GdprConsentManager(prefs).getState())
        assertEquals(EasyConsentState.UNKNOWN, manager.easyConsentManager.getState())
        assertNull(manager.gdprConsentManager.settings.timestamp.get())
        assertFalse(manager.settings.finalConsentProvided().get())
    }
}
