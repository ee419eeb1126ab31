/*
 * Starts the FCM token manager and expects its settings to hold the token FirebaseMessaging
 * reports as soon as start returns.
 */
package fcm

import com.google.firebase.messaging.FirebaseMessaging
import com.lorrafen.fcm.FcmTokenManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FcmTokenTest {

    @Test
    fun fetchedTokenIsStored() {
        val manager = FcmTokenManager.start(RuntimeEnvironment.getApplication())
        assertEquals(FirebaseMessaging.getInstance().token.result, manager.settings.token.get())
    }
}
