/*
 * Tests the debounce in a StateFixBase subclass that records each state it receives in a
 * synchronized list. After the fix is enabled and an activity becomes visible, nothing is
 * delivered within the first second. The states 2 and then 1 arrive only after a longer wait, and
 * disabling the fix before the final read fixes the list's contents.
 */
package adstate

import activities.ActivityController
import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ads.AdsModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class StateFixTest {

    @Test
    fun visibleAdActivityIsReportedAndLifecycleStatesAreDebounced() {
        // Synchronized because onStateChanged may run on another thread while the test thread
        // reads the list.
        val states = Collections.synchronizedList(mutableListOf<Int>())
        val controller = ActivityController(ApplicationProvider.getApplicationContext<Application>())
        val fix = object : StateFixBase(controller, AdsModule.logger) {
            override fun onStateChanged(state: Int) {
                states.add(state)
            }
        }
        fix.enable()
        Thread.sleep(300)
        Robolectric.buildActivity(Activity::class.java).setup().visible()
        Thread.sleep(1000)
        // One second after the activity became visible, no state has been delivered yet.
        assertEquals(listOf<Int>(), states.toList())
        Thread.sleep(2500)
        fix.disable()
        // About 3.5 s after the activity appeared, both delayed states have come in, in this
        // order.
        assertEquals(listOf(2, 1), states.toList())
    }
}
