package metricsflow

import kotlinx.coroutines.flow.Flow
import metrics.MetricsApi

/** Counts the controllers' impressions (from the shared proxy) into the metrics repository. */
internal class FlowMetricsTracker(repository: MetricsApi, impressions: Flow<Any>)
