/*
 * Tests FloorImpressionTracker, which adds the price floor, the ad unit and impression fields to
 * the bundle of an ad event. The floor source always gives 1.5 and is turned on or off by its
 * settings. When it is off, the floor and ad unit are left out.
 */
package analytics

import adfloor.FloorSource
import app.analytics.predict.FloorImpressionTracker
import app.log.BaseLogger
import com.lorrafen.analytics.event.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FloorImpressionTest {

    /**
     * A floor source whose value is always 1.5, with only the enabled flag varying.
     */
    private fun source(enabled: Boolean) = object : FloorSource {
        override fun settings() = FloorSource.Settings(enabled)
        override val valueSource = FloorSource.ValueSource { 1.5 }
    }

    @Test
    fun floorAndImpressionAddedToAdEvents() {
        val tracker = FloorImpressionTracker(BaseLogger("Test", "test"), "[Inter]", source(true))
        tracker.updateFloor("unit-1")
        // onEvent writes the tracked fields into this builder's bundle.
        val event = Event.Builder("ad_request").also(tracker::onEvent).bundle
        // The floor is stored as a string, so 1.5 reads back as "1.5".
        assertEquals("1.5", event.getString("floor"))
        assertEquals("unit-1", event.getString("adunit"))
        assertEquals(tracker.impressionId.id, event.getString("impression_id"))
        // The first event for this impression gives a count of 1.
        assertEquals(1, event.getInt("impression_count"))

        val first = tracker.impressionId.id
        tracker.resetImpressionId()
        // Resetting makes a new impression id.
        assertNotEquals(first, tracker.impressionId.id)

        val off = FloorImpressionTracker(BaseLogger("Test", "test"), "[Inter]", source(false))
        // With the source disabled and no ad unit, neither field is added.
        off.updateFloor(null)
        val plain = Event.Builder("ad_request").also(off::onEvent).bundle
        assertNull(plain.getString("floor"))
        assertNull(plain.getString("adunit"))
    }
}
