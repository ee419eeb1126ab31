/*
 * Plain data classes for the cache's campaign, task and retry rules, plus two toggled limits.
 * PolicyDefaults gives 0 as the default mode.
 */
package app.cache.policy

import app.cache.options.PolicySet

/** How the cache treats campaigns, tasks and retries. */
data class CachePolicy(val campaigns: CampaignPolicy, val tasks: TaskPolicy, val retry: RetryPolicy, val options: PolicySet)

data class CampaignPolicy(val enabled: Boolean, val ids: List<String>)

data class TaskPolicy(val enabled: Boolean, val mode: Int, val tasks: List<String>)

data class RetryPolicy(val enabled: Boolean, val mode: Int, val delays: List<Long>)

object PolicyDefaults {
    const val mode = 0
}
