/*
 * Single callable that runs one of several unrelated bodies on target, chosen by kind: building a
 * tracker's cache file path, reading a fragment's factory or a holder's content, finishing a
 * timer, or otherwise looking up a registry instance for a context.
 */
package app.analytics.predict

import android.content.Context
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment
import holder.Holder
import logs.TimerLog
import registry.InstanceRegistry
import timing.Timer
import java.io.File
import java.util.logging.Level

// Merged zero-argument lambda; [kind] selects which body runs on [target].
internal class TaskRunner(
    private val target: Any,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val tracker = target as PredictedEventTracker
            File((File(tracker.context.cacheDir, "events")).also { if (!it.exists()) it.mkdirs() }, "app_closed.json")
        }
        1 -> (target as PartnersFragment).factory
        2 -> (target as Holder).content.value
        3 -> {
            val timer = target as Timer
            val log = TimerLog.log
            if (log.enabled) {
                log.logger.log(Level.CONFIG, timer.tag + " Timer finish")
            }
            timer.job = null
            // Job is cleared first either way; onFinish runs only while the timer state is still
            // active.
            if (timer.state.isActive()) {
                timer.onFinish.invoke()
            }
            Unit
        }
        else -> InstanceRegistry.getInstance(target as Context)
    }
}
