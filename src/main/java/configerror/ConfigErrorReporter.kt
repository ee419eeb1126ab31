/*
 * Analytics.instance is read on first access and then kept, even if that value was null.
 */
package configerror

import analytics.Analytics

/**
 * Where config parsing errors are reported: the analytics, once they have started.
 */
class ConfigErrorReporter {
    val analytics: Lazy<Analytics?> = lazy { Analytics.instance }
}
