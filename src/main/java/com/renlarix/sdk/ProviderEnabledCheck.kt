/*
 * Answers every input with the provider's current isEnabled and does not look at the argument. The
 * target must be an AnalyticsProvider, or the cast throws.
 */
package com.renlarix.sdk

import providers.AnalyticsProvider

/** Merged one-argument lambda; kind 3 (app.reporting.TaskRouter kind 3) lets events through while the provider tracks. */
class ProviderEnabledCheck(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (target as AnalyticsProvider).isEnabled
}
