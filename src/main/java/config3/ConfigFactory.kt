/*
 * A function object that builds a new Config for each context passed in.
 */
package config3

import android.content.Context

object ConfigFactory : (Context) -> Config {
    override fun invoke(context: Context): Config {
        return Config(context)
    }
}
