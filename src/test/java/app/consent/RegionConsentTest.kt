/*
 * Tests checkRegionConsent, which decides from the region first and falls back to the tracking
 * status. A detected EU region gives true and OTHER gives false. For US_CA the tracking status
 * decides, and limited ad tracking gives false. Before detection the stored region is used, which
 * here is UNKNOWN; with no tracking status within a second the answer is true.
 */
package app.consent

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import lat.LatState
import lat.LatStateSource
import lat.TrackingStatusProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import region.Region
import region.RegionData
import region.RegionManager
import region.RegionState

@RunWith(RobolectricTestRunner::class)
class RegionConsentTest {

    @Test
    fun regionDecidesElseTrackingStatusWithinASecond() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A status that reports limited ad tracking.
        val lat = object : LatStateSource { override val state = MutableStateFlow(LatState(true, false)) }
        val regions = RegionManager(context.getSharedPreferences("test-regions", Context.MODE_PRIVATE))
        // EU with the flag set gives true whatever the tracking status is.
        regions.state.value = RegionState.Detected(RegionData(Region.EU, true))
        assertTrue(checkRegionConsent(TrackingStatusProvider(lat) to regions))
        // OTHER without the flag gives false.
        regions.state.value = RegionState.Detected(RegionData(Region.OTHER, false))
        assertFalse(checkRegionConsent(TrackingStatusProvider(lat) to regions))

        // An undecided region leaves it to the tracking status: limited ad tracking gives false.
        regions.state.value = RegionState.Detected(RegionData(Region.US_CA, false))
        assertFalse(checkRegionConsent(TrackingStatusProvider(lat) to regions))
        // Before detection the stored region is used; no status within a second gives true.
        regions.state.value = RegionState.Initial
        // A tracking status that never becomes known.
        val unknown = object : LatStateSource { override val state = MutableStateFlow(LatState(false, true)) }
        val started = System.currentTimeMillis()
        assertTrue(checkRegionConsent(TrackingStatusProvider(unknown) to regions))
        // The check waited the full second for a status before giving true.
        assertTrue(System.currentTimeMillis() - started >= 1000)
        // Nothing was stored in these preferences, so the stored region is UNKNOWN.
        assertEquals(Region.UNKNOWN, regions.getRegion())
    }
}
