/*
 * Holds a mutable context for banner views, null until set, and declares the layout provider built
 * from the config and the resources.
 */
package bannerlayout

import android.content.Context
import android.content.res.Resources
import banner.BannerConfig

/** The context the banner views are made in. */
class ContextHolder {
    var context: Context? = null
}

/** Lays out the banner from its config and the app's resources. */
class BannerLayoutProvider(config: BannerConfig, resources: Resources, contextHolder: ContextHolder)
