/*
 * Checks that the collector's enabled flag follows the InitParams preference, both at construction
 * and after later changes.
 */
package adparams

import app.prefs.Preference
import flags.FlagValue
import initparams.InitParams
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AdParamsCollectorTest {

    @Test
    fun theCollectorIsEnabledAsItsSettingsSay() {
        // The BehaviorSubject holds the latest FlagValue, so get reads it and observe gives it to
        // new subscribers.
        val settings = BehaviorSubject.createDefault(FlagValue(true))
        val preference = object : Preference<FlagValue> {
            override fun get() = settings.value!!
            override fun set(value: FlagValue) = settings.onNext(value)
            override fun observe() = settings
        }
        val collector = AdParamsCollector(InitParams(preference))
        assertTrue(collector.enabled)

        // Two changes in a row show the collector tracks updates, not only the value it saw when
        // built.
        preference.set(FlagValue(false))
        assertFalse(collector.enabled)
        preference.set(FlagValue(true))
        assertTrue(collector.enabled)
    }
}
