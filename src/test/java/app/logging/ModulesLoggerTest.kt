/*
 * Checks that ModulesLogger.instance.setLevel reaches each module's logger as well as its own.
 * Level.OFF disables all four module loggers and the instance, and Level.ALL enables all five
 * again.
 */
package app.logging

import analytics.AnalyticsModules
import app.consent.ConsentDataModule
import app.core.CoreModule
import com.lorrafen.unity.UnityLog
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.logging.Level

class ModulesLoggerTest {

    @Test
    fun setLevelTurnsEveryModuleLoggerOffAndOn() {
        val modules = listOf(CoreModule.logger, ConsentDataModule.logger, UnityLog.logger, AnalyticsModules)
        ModulesLogger.instance.setLevel(Level.OFF)
        // The instance is appended so its own isEnabled is checked beside the modules.
        assertEquals(listOf(false, false, false, false, false), (modules + ModulesLogger.instance).map { it.isEnabled })
        ModulesLogger.instance.setLevel(Level.ALL)
        assertEquals(listOf(true, true, true, true, true), (modules + ModulesLogger.instance).map { it.isEnabled })
    }
}
