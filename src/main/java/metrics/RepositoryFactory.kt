package metrics

import android.content.Context

/**
 * Factory handed to the singleton holder; each call builds a new ConfigTrigger.
 */
internal object RepositoryFactory : Function1<Context, ConfigTrigger> {
    override fun invoke(p1: Context): ConfigTrigger {
        return ConfigTrigger(p1)
    }
}
