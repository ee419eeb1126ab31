/*
 * Metric operations: fetching config, storing product metrics, reaching the repository.
 */
package metrics

internal interface ConfigTriggerApi {

    fun fetchConfig()

    fun setProductMetrics(metrics: String)

    fun getMetricsRepository(): MetricsApi
}
