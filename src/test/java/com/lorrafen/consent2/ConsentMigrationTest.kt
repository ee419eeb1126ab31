/*
 * Starts the app with a stored gdpr_state of ACCEPTED and checks that startup marks the easy
 * consent accepted. The region server is shut down at once, since only the stored value matters.
 */
package com.lorrafen.consent2

import app.consent.ConsentManagerProvider
import app.consent.EasyConsentState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsentMigrationTest {

    @Test
    fun storedGdprAcceptanceMarksTheEasyConsentAtStart() {
        startApp("EU", mapOf("gdpr_state" to "ACCEPTED")).shutdown()
        assertEquals(EasyConsentState.ACCEPTED, ConsentManagerProvider.instance.easyConsentManager.getState())
    }
}
