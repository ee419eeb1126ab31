/*
 * Gives the singleton holder a factory function; every invoke builds a separate ConfigTrigger from
 * the given Context.
 */
package metrics

import android.content.Context

/**
 * Factory handed to the singleton holder; each call builds a new ConfigTrigger.
 */
internal object ConfigTriggerFactory : Function1<Context, ConfigTrigger> {
    override fun invoke(context: Context): ConfigTrigger {
        return ConfigTrigger(context)
    }
}
