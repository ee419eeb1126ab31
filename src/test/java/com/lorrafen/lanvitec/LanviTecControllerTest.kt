/*
 * Checks that the LanviTec SDK holds no campaign while its stored config is disabled, and picks up
 * the campaign once the stored config enables it. Querying the modules provider starts the
 * modules. The core's session tracker is then set by reflection, config JSON is written into the
 * config store's preferences, and the holder's state is read back.
 */
package com.lorrafen.lanvitec

import android.net.Uri
import config3.Config
import core.CoreApi
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.SessionTracker
import th.LanviTecSdkImpl

@RunWith(RobolectricTestRunner::class)
class LanviTecControllerTest {

    @Test
    fun refreshesOnTheNewSessionWhileTheConfigEnablesIt() {
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        // The core's session tracker outlives this test's app (an earlier test may have ended its session): a session runs.
        @Suppress("UNCHECKED_CAST")
        (SessionTracker::class.java.getDeclaredField("state").apply { isAccessible = true }
            .get(CoreApi.getInstance().getSessionTracker()) as MutableStateFlow<Int>).value = 101
        val config = Config.get() as Config
        val prefs = config.configStore.settings.preferences
        prefs.edit().putString("config_lanvitec", """{"enabled":false,"campaigns":[{"id":"c1"}]}""").commit()
        val sdk = LanviTecSdkImpl(app, config)
        // The fixed wait gives the SDK time to read the disabled config, so the null state below
        // shows that a disabled config yields no campaign.
        Thread.sleep(300)
        assertNull(sdk.holder.state)

        prefs.edit().putString("config_lanvitec", """{"enabled":true,"campaigns":[{"id":"c2"}]}""").commit()
        val end = System.currentTimeMillis() + 5000
        // The enabled config reaches the holder asynchronously, so this polls every 10 ms for up
        // to 5 s.
        while (sdk.holder.state == null && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals("c2", sdk.holder.state?.campaign?.id)
    }
}
