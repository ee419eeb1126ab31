/*
 * Commits each trigger's lifetime value into one shared editor and logs every reset at FINE. It
 * records in anyReset whether any trigger reported a reset.
 */
package metrics.triggers

import android.content.SharedPreferences
import java.util.logging.Level
import kotlin.jvm.internal.Ref
import logs.Loggers

internal class ResetLifetimeValues(
    private val manager: ConfigTriggerManager,
    private val anyReset: Ref.BooleanRef
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        manager.triggers.values.forEach {
            val reset = it.commitLifetime(editor)
            if (reset) {
                val logger = Loggers.DEFAULT
                if (logger.isEnabled) {
                    logger.logger.log(Level.FINE, "[ConfigTrigger] Reset lifetime value for ${it.key.name}")
                }
            }
            // reset is computed first, so commitLifetime runs for every trigger. For example,
            // results of false, true and false leave anyReset true.
            anyReset.element = anyReset.element || reset
        }
    }
}
