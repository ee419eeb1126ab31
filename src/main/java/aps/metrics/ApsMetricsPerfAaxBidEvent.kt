/*
 * Extends the base event JSON with hostname under "h" and adds "rf" only once remoteFlag is set.
 */
package aps.metrics

import org.json.JSONObject

internal data class ApsMetricsPerfAaxBidEvent(
    override val result: ApsResult,
    private val hostname: String,
) : ApsMetricsEvent(result) {

    var remoteFlag: Boolean? = null

    override fun toJson(): JSONObject =
        super.toJson().apply {
            put("h", hostname)
            remoteFlag?.let {
                put("rf", it)
            }
        }
}
