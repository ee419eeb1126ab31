/*
 * Checks that an ads start logs an app update when the installed version differs from the last
 * stored one, and then stores the new version. The package's versionName is set to 2.0 and the
 * stored last version to 1.0. The remote config maps null, and AdsCore is started twice, each time
 * polling until setupState reaches 2. Exactly one ad_app_update event may be stored, carrying both
 * versions.
 */
package com.lorrafen.ads

import analytics.Analytics
import android.os.Looper
import app.dto.ConfigDto
import config3.Config
import config3.ConfigManager
import config3.ConfigMapper
import core.CoreApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remoteconfig.ConfigHolder
import remoteconfig.RemoteConfigs

@RunWith(RobolectricTestRunner::class)
class AnalyticsSetupTaskTest {

    @Test
    fun theAdsStartLogsAnAppUpdateAndStoresTheNewVersion() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.0"
        CoreApi.instanceHolder.get(app)
        Config.instanceHolder.get(app)
        val analytics = Analytics(app).also { Analytics.instance = it }
        repeat(200) {
            if (analytics.eventInfo.eventInfo("ad_app_update") == null) {
                Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle()
            }
        }
        analytics.settings.lastAppVersion = "1.0"

        val remote = {
            object : ConfigManager {
                override fun configUpdates() = emptyFlow<Unit>()
                override fun <T> configFlow(mapper: ConfigMapper<T>, useCache: Boolean) = flowOf(mapper.map(null as ConfigDto?))
            }
        }
        val appConfig = RemoteConfigs.holder
        RemoteConfigs.holder = ConfigHolder { remote() }
        val core = AdsCore(app).apply { start() }
        // Polls up to 250 × 20 ms, about 5 seconds.
        repeat(250) { if (core.setupState != 2) Thread.sleep(20) }
        assertEquals(2, core.setupState)
        assertEquals("2.0", analytics.settings.lastAppVersion)

        // The next start of the same version logs no second update.
        val next = AdsCore(app).apply { start() }
        repeat(250) { if (next.setupState != 2) Thread.sleep(20) }
        RemoteConfigs.holder = appConfig
        // The sleep gives the events time to be written before the batch is read on an io thread.
        Thread.sleep(300)
        val stored = Single.fromCallable { analytics.events.getBatch(1000) }.subscribeOn(Schedulers.io()).blockingGet()
        // single fails if the second start logged another update; by then the stored version
        // already equals the installed 2.0, so it must not.
        val params = JSONObject(stored.single { it.name == "ad_app_update" }.params)
        assertEquals("1.0", params.getString("old_app_version"))
        assertEquals("2.0", params.getString("app_version"))
    }
}
